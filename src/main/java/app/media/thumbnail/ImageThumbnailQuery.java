/*
 * Looks up the stored thumbnail file path for an image in the external MediaStore, giving
 * ThumbnailQuery an image variant that a loader can swap for the video one.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailQuery {
    public static final String[] PROJECTION = new String[]{"_data"};
    public final ContentResolver resolver;

    public ImageThumbnailQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        // The image id is the URI's last path segment, so .../images/media/42 matches image_id 42,
        // and kind 1 is MediaStore's MINI_KIND. The caller must close the returned Cursor.
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}

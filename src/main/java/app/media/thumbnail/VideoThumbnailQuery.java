/*
 * Looks up the stored thumbnail file path for a video in the external MediaStore, the video
 * counterpart of ImageThumbnailQuery.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {
    public static final String[] PROJECTION = new String[]{"_data"};
    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        // The video id is the URI's last path segment, so .../video/media/7 matches video_id 7,
        // and kind 1 is MediaStore's MINI_KIND. The caller must close the returned Cursor.
        return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}

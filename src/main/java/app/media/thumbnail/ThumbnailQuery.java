/*
 * Turns a media URI into a Cursor over its stored thumbnail rows.
 */
package app.media.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    public abstract Cursor queryThumbnail(Uri uri);
}

/*
 * Groups what thumbnail loading needs: the list of thumbnail sources, the query strategy that
 * turns a URI into a thumbnail cursor, a Glide ArrayPool and the ContentResolver. It only stores
 * these in final fields and does no work itself.
 */
package app.media.thumbnail;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import config.ConfigInitializer;

public final class ThumbnailLoader {
    public final ThumbnailQuery thumbnailQuery;
    public final ArrayPool callback;
    public final ContentResolver resolver;
    public final List list;

    static {
        // Runs once, when the class is first initialised, before any constructor call.
        new ConfigInitializer();
    }

    public ThumbnailLoader(ArrayList thumbnailUrls, ThumbnailQuery query, ArrayPool callback, ContentResolver resolver) {
        this.thumbnailQuery = query;
        this.callback = callback;
        this.resolver = resolver;
        // The caller's list itself is stored, so later changes to it show here.
        this.list = thumbnailUrls;
    }
}

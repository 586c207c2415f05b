package app.cache;

import android.graphics.Bitmap;

import app.pool.BitmapTarget;

/** Hands a fetched bitmap on, or the error the fetch stored. */
public interface CacheHooks {
    void deliverBitmap(Bitmap bitmap, BitmapTarget target);
}

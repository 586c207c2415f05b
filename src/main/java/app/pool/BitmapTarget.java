package app.pool;

import android.graphics.Bitmap;

/** Receives a loaded bitmap. */
public interface BitmapTarget {
    void onBitmapLoaded(Bitmap bitmap);
}

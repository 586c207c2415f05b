package bitmapwrap;

import android.graphics.Bitmap;

import bitmap.BitmapStore;

/** A bitmap with the pool it returns to. */
public final class BitmapWrapper {
    public final Bitmap bitmap;
    public final BitmapStore store;

    public BitmapWrapper(Bitmap bitmap, BitmapStore store) {
        this.bitmap = bitmap;
        this.store = store;
    }
}

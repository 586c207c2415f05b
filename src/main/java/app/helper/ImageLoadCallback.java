package app.helper;

import android.graphics.drawable.Drawable;

import app.image.ImageRequestListener;

import app.imageload.ImageLoadException;

/**
 * Maps an image request result onto a StateListener. The resource must be a Drawable, or the cast
 * throws.
 */
public final class ImageLoadCallback implements ImageRequestListener {

    public final StateListener listener;

    public ImageLoadCallback(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFailed(ImageLoadException e) {
        listener.onSecondary();
    }

    @Override
    public void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        listener.onPrimary();
    }
}

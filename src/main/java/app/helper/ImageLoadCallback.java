/*
 * Adapts an image loading library's request callbacks to StateListener, reporting only whether the
 * load succeeded or failed and passing no resource or error.
 */
package app.helper;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener {

    public final StateListener listener;

    public ImageLoadCallback(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        listener.onFailure();
        // Returning false in both methods leaves the loader's normal handling in place, so the
        // target still gets the image or error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        listener.onSuccess();
        return false;
    }
}

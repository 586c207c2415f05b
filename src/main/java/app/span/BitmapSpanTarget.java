/*
 * Receives the bitmap that a GlideImageSpan requested, stores it on the span, and asks the span's
 * view to redraw so the next draw picks it up instead of the placeholder.
 */
package app.span;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide target that fills {@link GlideImageSpan#bitmap} on success and triggers a view redraw. */
public final class BitmapSpanTarget extends CustomTarget {

    public final GlideImageSpan span;

    public BitmapSpanTarget(GlideImageSpan span) {
        this.span = span;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The bitmap is stored even when the view has since been collected, so a later drawable
        // request can reuse it without reloading.
        span.bitmap = (Bitmap) resource;
        View view = (View) span.viewRef.get();
        if (view != null) {
            // postInvalidate can be called from any thread and schedules a redraw of the view that
            // holds the span.
            view.postInvalidate();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}

/*
 * Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGA player, not served): an ImageView with the called
 * members; it draws no SVGA frames, it only tracks whether an animation runs.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public boolean clearsAfterStop = true;
    public boolean isAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public void startAnimation() {
        isAnimating = true;
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        isAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}

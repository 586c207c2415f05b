/*
 * Pairs a decoded AnimatedImageDrawable with an int kind tag, both set once; AnimatedImageDrawable
 * exists only on Android API 28 and later.
 */
package resource;

import android.graphics.drawable.AnimatedImageDrawable;

/** Decoded animated drawable resource. */
public final class AnimatedDrawableResource {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}

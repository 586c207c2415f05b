package resource;

import android.graphics.drawable.AnimatedImageDrawable;

/** Decoded animated drawable resource. */
public final class Dialog2 {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public Dialog2(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}

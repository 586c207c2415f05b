package drawables;

import android.graphics.drawable.Drawable;

/** A drawable that animates while its animating flag is set. */
public abstract class AnimatingDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}

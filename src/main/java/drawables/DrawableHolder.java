package drawables;

import android.graphics.drawable.Drawable;

/** Holds a drawable resource. */
public interface DrawableHolder {
    Drawable get();
}

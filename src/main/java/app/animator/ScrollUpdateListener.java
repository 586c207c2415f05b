package app.animator;

import app.compat.CompatHelper;

/** Told each frame of a tab scroll animation (the animator is held by the CompatHelper). */
public interface ScrollUpdateListener {
    void onAnimationUpdate(CompatHelper animator);
}

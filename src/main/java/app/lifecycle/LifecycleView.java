package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/** A screen whose lifecycle bounds the presenter's calls. */
public interface LifecycleView extends LifecycleOwner {
}

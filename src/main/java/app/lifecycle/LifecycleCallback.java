package app.lifecycle;

/** Marker of a callback that lives as long as its owner. */
public interface LifecycleCallback {
}

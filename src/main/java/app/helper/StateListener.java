package app.helper;

/**
 * Two-way outcome callback: primary on success, secondary on failure.
 */
public interface StateListener {
    void onPrimary();   // success (image ready)
    void onSecondary(); // fallback (image failed)
}

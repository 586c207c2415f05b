package app.helper;

/**
 * Two-way outcome callback: one call on success, the other on failure.
 */
public interface StateListener {
    void onSuccess();   // image ready
    void onFailure();   // image failed
}

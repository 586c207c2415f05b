package app.keyboard;

/** Keeps the last visible window height seen by KeyboardVisibilityListener (0 before the first layout). */
public final class KeyboardHost {
    public int lastHeight;
}

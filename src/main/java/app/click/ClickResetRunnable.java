/*
 * Runs one of two jobs chosen by the action code. Code 0 reopens the shared click gate. Any other
 * code acts only when the tracker reports the app as not visible: it dispatches a foreground
 * change of false and then sets isAppVisible to true, so a repeated run does nothing.
 */
package app.click;

import app.lifecycle.ActivityTracker;

public final class ClickResetRunnable implements java.lang.Runnable {

    public final int action;

    public ClickResetRunnable(final int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Re-enables clicks for DebouncedClickListener.
                DebouncedClickListener.clickEnabled = true;
                break;
            default:
                ActivityTracker tracker = ActivityTracker.INSTANCE;
                if (!tracker.isAppVisible) {
                    tracker.dispatchForegroundChange(false);
                    tracker.isAppVisible = true;
                }
                break;
        }
    }
}

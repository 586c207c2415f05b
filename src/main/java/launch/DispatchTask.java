/*
 * Runnable that, for kind 1, posts a DispatchRunnable of kind 26 with the request to the main
 * looper; any other kind does nothing.
 */
package launch;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

/** Kind 1: opens the request's screen on the main thread (DispatchRunnable kind 26). */
public final class DispatchTask implements Runnable {
    public final PendingRequest request;
    public final int kind;

    public DispatchTask(PendingRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // A Handler on the main looper makes the dispatch run on the UI thread whatever thread
            // runs this task.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(26, request));
        }
    }
}

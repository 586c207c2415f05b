package app.holder;

import android.os.SystemClock;

/** Times the app's start once: DelayedTask kind 10 sends the whole seconds since createdAt to the worker. */
public class AppStartTracker {
    public final long createdAt = SystemClock.uptimeMillis();
    public final PollingWorker worker;
    public boolean pending = true;
    public boolean attached;

    public AppStartTracker(PollingWorker worker) {
        this.worker = worker;
    }
}

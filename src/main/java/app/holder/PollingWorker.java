package app.holder;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Worker that DelayedTask kind 11 runs on its own thread: it ticks its handler (message 23) while running. */
public class PollingWorker {
    public final Handler handler;
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
    public volatile boolean running = true;

    public PollingWorker(Handler handler) {
        this.handler = handler;
    }
}

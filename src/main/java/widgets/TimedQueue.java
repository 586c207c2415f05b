package widgets;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.room.tasks.DelayedTask;

/** Items waiting for a bulletin view; its runnable (a DelayedTask of the view's kind) shows one every 2 s. */
public final class TimedQueue {
    public final List<Object> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object view;
    public final Runnable runnable;

    public TimedQueue(Object view, int kind) {
        this.view = view;
        this.runnable = new DelayedTask(kind, this);
    }

    /** Queues an item and starts the runnable if it was idle. */
    public void add(Object item) {
        items.add(item);
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }
}

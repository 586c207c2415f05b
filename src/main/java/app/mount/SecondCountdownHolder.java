package app.mount;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.room.tasks.DelayedTask;

/** The mount panel's combo countdown: DelayedTask kind 6 counts remaining down once a second on the UI thread. */
public class SecondCountdownHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> items = new ArrayList<>();
    public Timer timer;
    public long remaining;
    public int count;
    public TextView countView;
    public TextView timeView;

    public SecondCountdownHolder(TextView countView, TextView timeView) {
        this.countView = countView;
        this.timeView = timeView;
    }

    /** Starts a countdown of seconds for a combo of count. */
    public void start(long seconds, int count) {
        if (timer != null) {
            timer.cancel();
        }
        this.remaining = seconds;
        this.count = count;
        timer = new Timer();
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                handler.post(new DelayedTask(6, SecondCountdownHolder.this));
            }
        }, 1000L, 1000L);
    }
}

package app.mount;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.model.MountInfo;
import app.room.tasks.DelayedTask;

import lottery.ListSelection;

/** The mount panel's combo countdown: DelayedTask kind 6 counts remaining down once a second on the UI thread. */
public class SecondCountdownHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> items = new ArrayList<>();
    public Timer timer;
    public long remaining;
    public int count;
    public TextView countView;
    public TextView timeView;
    // the mount selector (ActionDispatcher's onItemClick): the chosen mount, its list selection, the amount typed
    public MountInfo selectedMount;
    public final Selector selector = new Selector();
    public final SecondCountdownHolder countdown = this;
    public int countdownSeconds;
    public TextView inputField;
    public TextView tipView;
    public TextView button;
    public boolean giftEnabled;
    public boolean giftPending;

    public static class Selector {
        public final ListSelection selection = new ListSelection();

        public ListSelection getSelection() {
            return selection;
        }
    }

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

    /** Stops the running countdown. */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        remaining = 0;
    }

    public void setButtonText(String text, boolean disabled) {
        if (button != null) {
            button.setText(text);
            button.setEnabled(!disabled);
        }
    }
}

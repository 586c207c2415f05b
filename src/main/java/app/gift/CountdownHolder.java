package app.gift;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.room.tasks.DelayedTask;

/** The gift panel's combo countdown: DelayedTask kind 5 counts remaining down once a second on the UI thread. */
public class CountdownHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> items = new ArrayList<>();
    public Timer timer;
    public long remaining;
    public int count;
    public TextView countView;
    public TextView timeView;
    // Mount panel state (DispatchHandler.onItemClick).
    public app.model.MountInfo mountInfo;
    public final PanelSelector selector = new PanelSelector();
    public android.view.animation.Animation animReset = new android.view.animation.AlphaAnimation(1f, 1f);
    public int giftCount;
    public TextView countText;
    public android.view.View view;
    public android.view.ViewGroup group;
    public boolean giftEnabled;
    public boolean giftOnly;
    public TextView button;

    /** Shows the action label; a used mount's button is disabled. */
    public void setButton(String text, boolean used) {
        if (button != null) {
            button.setText(text);
            button.setEnabled(!used);
        }
    }

    public CountdownHolder(TextView countView, TextView timeView) {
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
                handler.post(new DelayedTask(5, CountdownHolder.this));
            }
        }, 1000L, 1000L);
    }
}

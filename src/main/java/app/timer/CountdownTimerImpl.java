package app.timer;

import android.os.CountDownTimer;

import app.helper.ProgressListener;

/**
 * One-second countdown of a DispatchHandler: each tick hands the time left as hours, minutes and
 * seconds to the listener; the end calls onFinished.
 */
public final class CountdownTimerImpl extends CountDownTimer {
    public final Object owner;
    public final ProgressListener listener;

    public CountdownTimerImpl(Object owner, long millis, ProgressListener listener) {
        super(millis, 1000L);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        listener.onProgress(seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onFinish() {
        listener.onFinished();
    }
}

package app.lottery.dialog;

import android.widget.TextView;

import java.util.Timer;

import app.lottery.view.LiveLotteryView;
import base.BaseActivity;

/**
 * A lottery screen with a close ("封盘") countdown: timeText counts down to the close, countdownText
 * and periodText show the lock countdown of the period; closed is true while bets are taken.
 */
public abstract class CountdownHost extends BaseActivity implements LiveLotteryView {
    public TextView timeText;
    public TextView countdownText;
    public TextView periodText;
    public boolean closed;
    public long limitSeconds;
    public String periodKey = "";
    public int remainingSeconds;
    public int elapsed;
    public Timer timer;
    public CloseCountdownTimer closeTimer;
    public CloseCountdownTimer lockTimer;

    public void startCloseCountdown(int seconds) {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        closeTimer = new CloseCountdownTimer(this, seconds * 1000L, 0);
        closeTimer.start();
    }

    public void startLockCountdown(int seconds) {
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        lockTimer = new CloseCountdownTimer(this, seconds * 1000L, 1);
        lockTimer.start();
    }

    /** Shows whether bets are taken (closed) on the screen's controls. */
    public abstract void refreshViews();

    /** Runs a while after the close: stops the close timer and asks for the next issue. */
    public abstract void onCloseElapsed();

    @Override
    public void onDestroy() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

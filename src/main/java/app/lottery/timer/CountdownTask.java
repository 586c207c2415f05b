package app.lottery.timer;

import java.util.TimerTask;

import app.lottery.dialog.CountdownHost;

/** Once-a-second task of a lottery screen; kind 1: counts the seconds since betting closed. */
public final class CountdownTask extends TimerTask {
    public final int kind;
    public final CountdownHost host;

    public CountdownTask(int kind, CountdownHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        host.elapsed++;
    }
}

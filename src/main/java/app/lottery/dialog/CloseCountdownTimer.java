/*
 * Drives a CountdownHost's betting countdown on a one-second tick. Each tick writes the remaining
 * time to a host label, sets host.closed and calls refreshViews. On finish, mode 0 starts the next
 * round, either by deriving a period key and restarting the host's countdowns or by scheduling a
 * CountdownTask on a new Timer. It also posts a DelayedTask that reaches release six seconds
 * later. Other modes write to countdownText and periodText, and on finish only show the fixed
 * label.
 */
package app.lottery.dialog;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;

import com.quanelin.myframe.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import app.lottery.timer.CountdownTask;
import app.room.tasks.DelayedTask;
import logging.AppLogger;
import resources.Releasable;

public final class CloseCountdownTimer extends CountDownTimer implements Releasable {
	public final CountdownHost host;
	public final int mode;

	public CloseCountdownTimer(CountdownHost host, long millisInFuture, int mode) {
		// The tick interval is fixed at one second; millisInFuture sets only the total length.
		super(millisInFuture, 1000L);
		this.mode = mode;
		this.host = host;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onFinish() {
		switch (mode) {
			case 0:
				host.timeText.setText("封盘中");
				host.closed = false;
				host.refreshViews();
				if (MyApplication.channelId.equals("7703")) {
					long fiveMin = 5;
					// The int cast applies to the sum before the division by 60, so limitSeconds
					// 55 gives 60 / 60 = 1. A sum under 60 gives 0, which is raised to 1 so the
					// slot division below never divides by zero.
					int baseNum = (int) (host.limitSeconds + fiveMin) / 60;
					if (baseNum <= 0) {
						baseNum = 1;
					}
					// This changes the process-wide default time zone, so this calendar and any
					// later default-zone date code read GMT+8.
					TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
					Calendar calendar = Calendar.getInstance();
					int min = calendar.get(Calendar.MINUTE);
					int hour = calendar.get(Calendar.HOUR_OF_DAY);
					int nowTime = hour * 60 + min;
					Date date = calendar.getTime();
					SimpleDateFormat YYYYMMDD = new SimpleDateFormat("yyyyMMdd");
					String format = YYYYMMDD.format(date);
					// Counts base-length slots since midnight, starting at 1: at 10:30 with base
					// 1, 630 / 1 + 1 = 631, which gives the key yyyyMMdd-0631.
					int index = nowTime / baseNum + 1;
					host.periodKey = format + "-" + String.format("%04d", index);
					host.startCloseCountdown((int) (host.limitSeconds + fiveMin));
					host.startLockCountdown((int) (host.limitSeconds + fiveMin));
				} else {
					host.elapsed = 0;
					host.timer = new Timer();
					CountdownTask task = new CountdownTask(1, host);
					host.timer.schedule(task, 1000, 1000);
				}
				AppLogger.log("倒计时", "倒计时结束了");
				new Handler().postDelayed(new DelayedTask(15,this), 6000);
		    break;
			default:
				host.countdownText.setText("封盘中");
				host.closed = false;
				host.refreshViews();
			break;
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onTick(long millisUntilFinished) {
		switch (mode) {
			case 0:
			    // Integer division truncates, so the last partial second reads 0 and shows the
			    // fixed label; 125400 ms gives 125 s, shown as 02:05.
			    int remainingSec = (int) (millisUntilFinished / 1000L);
				host.remainingSeconds = remainingSec;
				if (remainingSec > 0) {
					// Only a remaining time within limitSeconds shows mm:ss and sets closed to
					// true; a larger value shows the fixed label.
					if (remainingSec <= host.limitSeconds && remainingSec >= 0) {
						int remainTimeMin = (remainingSec / 60) % 60;
						int remainTimeSec = remainingSec % 60;
						host.timeText.setText(String.format("%02d:%02d", remainTimeMin, remainTimeSec));
						host.closed = true;
						host.refreshViews();
					} else {
						host.timeText.setText("封盘中");
						host.closed = false;
						host.refreshViews();
					}
				} else {
					host.timeText.setText("封盘中");
					host.closed = false;
					host.refreshViews();
				}
		    break;
			default:
			    int remainingSeconds = (int) (millisUntilFinished / 1000L);
				host.remainingSeconds = remainingSeconds;
				if (remainingSeconds > 0) {
					if (remainingSeconds <= host.limitSeconds && remainingSeconds >= 0) {
						int remainTimeMin = (remainingSeconds / 60) % 60;
						int remainTimeSec = remainingSeconds % 60;
						host.countdownText.setText(String.format("%02d:%02d", remainTimeMin, remainTimeSec));
						host.closed = true;
						host.refreshViews();
						host.periodText.setText("距离" + host.periodKey + "期");
					} else {
						host.countdownText.setText("封盘中");
						host.closed = false;
						host.refreshViews();
					}
				} else {
					host.countdownText.setText("封盘中");
					host.closed = false;
					host.refreshViews();
				}
			break;
		}
	}

	// DelayedTask(15) lands here 6 s after the close: ask the host for the next issue.
	@Override
	public void release() {
		host.onCloseElapsed();
	}
}

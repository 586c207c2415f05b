package com.quanelin.myframe.ui.activity.login;

import android.os.CountDownTimer;

/**
 * Waits 10 s for a login reply. When none came, the network dialog is shown and the late reply, if
 * any, is dropped (skipRetry).
 */
public final class LoginCountdown extends CountDownTimer {
    public final LoginActivity activity;

    public LoginCountdown(LoginActivity activity) {
        super(10000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.httpError("");
        activity.skipRetry = true;
    }
}

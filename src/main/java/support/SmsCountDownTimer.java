package support;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** 60 s wait before another SMS code can be asked for; the button shows the seconds left. */
public final class SmsCountDownTimer extends CountDownTimer {
    public final TextView button;
    public final LoginActivity activity;

    public SmsCountDownTimer(TextView button, LoginActivity activity) {
        super(60000, 1000);
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}

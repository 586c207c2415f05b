package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

import app.util.ToastUtil;

/**
 * The login screen's main-thread messages: 0 uploads the device again (promote upload failed),
 * 1 runs the platform init on the line at urlIndex (start, failed init, "切换线路" of the timeout
 * dialog), 2 tells the user that no line answered (the change of line has tried the fifth), 3 starts the
 * SMS countdown.
 */
public final class UiHandler extends Handler {
    public final LoginActivity activity;
    public final int kind;

    public UiHandler(LoginActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.loadPromoteCode();
                break;
            case 1:
                activity.initPlatform();
                break;
            case 2:
                ToastUtil.show("线路均无响应，请检查网络后重试");
                break;
            case 3:
                LoginActivity.startSmsTimer(activity);
                break;
            default:
                break;
        }
    }
}

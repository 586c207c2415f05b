/*
 * Runnable that stores the given ip and the system release on the login activity. It then posts
 * uploadDevice to the UI thread with the device model, the promote code, the ip and that release.
 * run does not read metrics or kind.
 */
package task;

import android.os.Build;
import android.util.DisplayMetrics;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** Collects the device's address and system version, then uploads the device on the UI thread. */
public final class DeviceProbeTask implements Runnable {
    public final LoginActivity activity;
    public final DisplayMetrics metrics;
    public final String ip;
    public final int kind;

    public DeviceProbeTask(LoginActivity activity, DisplayMetrics metrics, String ip, int kind) {
        this.activity = activity;
        this.metrics = metrics;
        this.ip = ip;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The fields are set before posting, so the lambda reads the new osVersion.
        activity.ip = ip;
        activity.osVersion = Build.VERSION.RELEASE;
        // The upload runs on the UI thread, while the field writes above happen on whatever thread
        // runs this task.
        activity.runOnUiThread(() -> activity.uploadDevice(Build.MODEL, MyApplication.promote, ip, activity.osVersion));
    }
}

package identity;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import helper.DeviceHelper;

/** Finds the device id off the main thread and hands it to the app and the start screen. */
public final class DeviceIdTask implements Runnable {
    public final int kind;
    public final CheckActivity activity;

    public DeviceIdTask(int kind, CheckActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        String id = DeviceHelper.getDeviceId();
        MyApplication.deviceId = id;
        activity.runOnUiThread(() -> activity.deviceId = id);
    }
}

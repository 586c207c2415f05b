/*
 * Runnable that fills a DeviceInfo from Build values and the given id and sends it through
 * reportDevice. The reply goes to an InvitationCallback in mode 0 on the activity's presenter. The
 * metrics and kind fields are stored but not read by run.
 */
package device;

import android.os.Build;
import android.util.DisplayMetrics;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.DeviceInfo;
import app.rx.ContentResolverQuery;
import app.ui.start.CheckPresenter;
import app.ui.start.InvitationCallback;

/**
 * Install attribution without a code: reports this device (no invitation code) so that the server
 * answers the code it holds for it; InvitationCallback mode 0 handles the answer.
 */
public final class DeviceCheckTask implements Runnable {
    public final CheckActivity activity;
    public final DisplayMetrics metrics;
    public final String deviceId;
    public final int kind;

    public DeviceCheckTask(CheckActivity activity, DisplayMetrics metrics, String deviceId, int kind) {
        this.activity = activity;
        this.metrics = metrics;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public void run() {
        DeviceInfo info = new DeviceInfo();
        info.setDeviceTypeAndroid();
        // The model name is lower-cased before it is sent.
        info.setDevice(Build.MODEL.toLowerCase());
        // The deviceId argument is what fills the ip field.
        info.setIp(deviceId);
        info.setOsVersion(Build.VERSION.RELEASE);
        // An empty code is sent, not null, so the request says no code was given.
        info.setInvitationCode("");
        // Without Retrofit the report is skipped with no callback. The activity's presenter must
        // be a CheckPresenter, or the cast throws ClassCastException.
        if (ApiClient.getRetrofit() != null) {
            ApiClient.getRetrofit().create(ApiService.class).reportDevice(info).compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new InvitationCallback((CheckPresenter) activity.presenter, 0));
        }
    }
}

package helper;

import com.quanelin.myframe.MyApplication;

import app.rx.ContentResolverQuery;

/** The device id: the one found at start, else the system's ANDROID_ID. */
public final class DeviceHelper {

    public static String getDeviceId() {
        if (MyApplication.deviceId != null && !MyApplication.deviceId.isEmpty()) {
            return MyApplication.deviceId;
        }
        String id = ContentResolverQuery.queryDeviceId(MyApplication.context);
        return id == null ? "" : id;
    }
}

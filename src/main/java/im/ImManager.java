package im;

import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Instant messaging after init: sets up the IM SDK for the app's SDKAppID. The user signs in
 * once logged in (ImLoginHelper, from MainActivity).
 */
public final class ImManager {
    /** The app's IM SDKAppID. */
    public static final int SDK_APP_ID = 1400641801;
    public boolean initialized;

    public void init() {
        initialized = V2TIMManager.getInstance().initSDK(MyApplication.context, SDK_APP_ID, new V2TIMSDKConfig(), null);
        Log.d("ImManager", "init " + initialized);
    }
}

package com.quanelin.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import config.ConfigInitializer;
import login.LoginListener;
import prefs.PreferenceHelper;

/** IM sign-in of the signed-in user (user id, with the session token as its sig). */
public final class ImLoginHelper {

    public boolean isLoginSuccess() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public void loginIM(LoginListener listener) {
        String userId = ConfigInitializer.user == null ? "" : String.valueOf(ConfigInitializer.user.getId());
        V2TIMManager.getInstance().login(userId, PreferenceHelper.getInstance().getString("token"), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                listener.onLoginSuccess();
            }
        });
    }
}

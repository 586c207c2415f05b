package com.quanelin.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.helper.GsonHolder;
import config.ConfigInitializer;
import login.LoginListener;
import model.UserInfo;
import prefs.PreferenceHelper;

/** IM sign-in of the signed-in user (user id, with the session token as its sig). */
public final class ImLoginHelper {

    public boolean isLoginSuccess() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public void loginIM(LoginListener listener) {
        // at a start already logged in the user is the one saved by the login
        UserInfo user = ConfigInitializer.user != null ? ConfigInitializer.user
                : GsonHolder.GSON.fromJson(PreferenceHelper.getInstance().getString("user"), UserInfo.class);
        String userId = user == null ? "" : String.valueOf(user.getId());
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

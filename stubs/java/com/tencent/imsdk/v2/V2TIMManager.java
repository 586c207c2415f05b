/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk:imsdk is served, but its native part cannot
 * load on the host JVM, and the real initSDK/login/joinGroup call into it). Only the members the app calls: initSDK
 * (refuses an SDKAppID that is not positive), an in-memory login (any non-empty user id and sig) and group join,
 * which needs a login, as the SDK's does (error 6014).
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    public final Set<String> joinedGroups = ConcurrentHashMap.newKeySet();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return sdkAppID > 0;
    }

    public void login(String userId, String userSig, V2TIMCallback callback) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(6017, "invalid userID or userSig");
            return;
        }
        loginUser = userId;
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void joinGroup(String groupId, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
        } else if (groupId == null || groupId.isEmpty()) {
            callback.onError(10015, "invalid group id");
        } else {
            joinedGroups.add(groupId);
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupId, V2TIMCallback callback) {
        joinedGroups.remove(groupId);
        callback.onSuccess();
    }
}

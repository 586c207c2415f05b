/*
 * Stand-in for NetEase WatchMan, the anti-fraud token SDK (library not served): written from its callers.
 * It hands out a local token so sign-in can run; the server stand-in accepts it.
 */
package com.netease.mobsec;

import android.content.Context;

import java.util.UUID;

public final class WatchMan {
    public static String productId;
    public static boolean seniorCollect;

    public static void init(Context context, String productId, WatchManConf conf, Object callback) {
        WatchMan.productId = productId;
    }

    public static void setSeniorCollectStatus(boolean on) {
        seniorCollect = on;
    }

    public static void getToken(GetTokenCallback callback) {
        callback.onResult(200, "ok", "wm-" + UUID.randomUUID());
    }
}

/* Stand-in for NetEase WatchMan's token callback (library not served): written from its callers. */
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}

// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: holds the context and config set by init.
package com.tencent.msdk.dns;

import android.content.Context;

public final class DnsService {
    static Context context;
    static DnsConfig config = new DnsConfig();

    public static void init(Context ctx, DnsConfig dnsConfig) {
        context = ctx == null ? null : ctx.getApplicationContext();
        config = dnsConfig;
    }

    public static DnsConfig getDnsConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}

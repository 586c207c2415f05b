// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: resolves with java.net.InetAddress.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;

public final class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        DnsService.init(context, config);
    }

    /** "ipv4;ipv6" of the host, "0" where a family has no address. */
    public String getAddrByName(String domain) {
        String v4 = "0";
        String v6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (address instanceof Inet4Address) {
                    if ("0".equals(v4)) v4 = address.getHostAddress();
                } else if ("0".equals(v6)) {
                    v6 = address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return v4 + ";" + v6;
    }
}

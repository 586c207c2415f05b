// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: resolves with java.net.InetAddress for
// the one account it serves (the build's httpdns.id and httpdns.key); a config with another id or key gets no address.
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

    /** "ipv4;ipv6" of the host, "0" where a family has no address (both when the config is not the account's). */
    public String getAddrByName(String domain) {
        String v4 = "0";
        String v6 = "0";
        DnsConfig config = DnsService.getDnsConfig();
        if (!System.getProperty("httpdns.id", "").equals(config.dnsId) || !System.getProperty("httpdns.key", "").equals(config.dnsKey)) {
            return v4 + ";" + v6;
        }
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

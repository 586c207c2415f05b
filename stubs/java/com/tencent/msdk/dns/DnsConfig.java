// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: the settings the app's callers use.
package com.tencent.msdk.dns;

import java.util.HashSet;
import java.util.Set;

public final class DnsConfig {
    // HTTPDNS server addresses; here only the loopback host.
    public static final String[] hosts = {"127.0.0.1"};

    public String dnsId;
    public String dnsKey;
    public String channel;
    public int logLevel;
    public boolean cachedIpEnable = true;
    public final Set ipRankItems = new HashSet();

    public static final class Builder {
        private final DnsConfig config = new DnsConfig();

        public Builder dnsId(String dnsId) {
            config.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            config.dnsKey = dnsKey;
            return this;
        }

        public Builder desHttp() {
            config.channel = "DesHttp";
            return this;
        }

        public Builder logLevel(int logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public DnsConfig build() {
            return config;
        }
    }
}

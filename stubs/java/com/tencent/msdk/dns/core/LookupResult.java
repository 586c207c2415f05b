// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: a lookup's addresses and statistics.
package com.tencent.msdk.dns.core;

import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import java.io.Serializable;

public final class LookupResult implements Serializable {
    public final IpSet ipSet;
    public final AbsRestDns.Statistics stat;

    public LookupResult(String[] ips, AbsRestDns.Statistics stat) {
        this.ipSet = new IpSet(ips);
        this.stat = stat;
    }

    public static final class IpSet implements Serializable {
        public final String[] ips;
        public final String[] v4Ips;

        public IpSet(String[] ips) {
            this.ips = ips;
            this.v4Ips = ips;
        }
    }
}

// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: lookup statistics.
package com.tencent.msdk.dns.core.rest.share;

import java.io.Serializable;

public abstract class AbsRestDns {
    public static class Statistics implements Serializable {
        public String[] ips = new String[0];

        public boolean lookupSuccess() {
            return ips.length > 0;
        }
    }
}

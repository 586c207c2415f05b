// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: a host whose IPs are ranked on a port.
package com.tencent.msdk.dns.core.rank;

public final class IpRankItem {
    public final String hostName;
    private final int port;

    public IpRankItem(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}

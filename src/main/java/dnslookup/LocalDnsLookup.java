/*
 * Resolves a lookup's host with the platform resolver and wraps its IPv4 addresses as a
 * LookupResult. The same array serves as the result's ips and its statistics.
 */
package dnslookup;

import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** Runs a lookup: the host's IPv4 addresses as this machine resolves them (InetAddress). */
public final class LocalDnsLookup {
    public static LookupResult resolve(LookupParams request) {
        List<String> ips = new ArrayList<>();
        try {
            // IPv6 addresses are dropped, so a host with only IPv6 records yields an empty list.
            for (InetAddress address : InetAddress.getAllByName(request.host)) {
                if (address instanceof Inet4Address) {
                    ips.add(address.getHostAddress());
                }
            }
        } catch (Exception ignored) {
        }
        AbsRestDns.Statistics stat = new AbsRestDns.Statistics();
        stat.ips = ips.toArray(new String[0]);
        return new LookupResult(stat.ips, stat);
    }
}

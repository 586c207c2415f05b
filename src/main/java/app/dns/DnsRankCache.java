/*
 * Each instance reads the DNS config's IP rank items when it is built, while sharedIps is one
 * static set for all instances.
 */
package app.dns;

import com.tencent.msdk.dns.DnsService;

import java.util.HashSet;
import java.util.Set;

public final class DnsRankCache {
    public final Set rankItems;
    public static final HashSet sharedIps = new HashSet<>();
    {
        rankItems = DnsService.getDnsConfig().ipRankItems;
    }
}

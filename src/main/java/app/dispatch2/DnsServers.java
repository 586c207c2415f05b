/*
 * Holds the HTTP DNS server settings: a shared default instance, the server host, the looked-up
 * ips, stored backup ips, and retry state.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The HTTP DNS servers' addresses: DispatchRunnable kind 0 puts the looked-up ones first, then the stored backups.
 */
public final class DnsServers {
    private static final DnsServers config = new DnsServers("127.0.0.1");

    public final String serverHost;
    public final ArrayList<String> backupIps = new ArrayList<>();
    public ArrayList<String> ips = new ArrayList<>();
    public int retryCount;
    public final Object counter = new AtomicInteger();

    public DnsServers(String serverHost) {
        this.serverHost = serverHost;
    }

    public static DnsServers getConfig() {
        return config;
    }

    public String getServerHost() {
        return serverHost;
    }

    public ArrayList<String> loadIps() {
        // Returns a copy, so callers can reorder or extend it without changing the stored backups.
        return new ArrayList<>(backupIps);
    }
}

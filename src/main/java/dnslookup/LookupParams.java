/*
 * Read-only copy of a LookupRequest's fields, made only through its build method in this package.
 */
package dnslookup;

import android.content.Context;

import dnsparams.DnsAccount;

/** Parameters of one HTTP DNS lookup, built by LookupRequest. */
public final class LookupParams {
    public final String host;
    public final String tag;
    public final String server;
    public final DnsAccount credentials;
    public final Context context;
    public final int timeoutMs;
    public final boolean useCache;
    public final boolean useHttp;

    LookupParams(LookupRequest b) {
        host = b.host;
        tag = b.tag;
        // The builder's path is what fills server.
        server = b.path;
        credentials = b.credentials;
        context = b.context;
        timeoutMs = b.timeoutMs;
        // These two flags come from the builder's public fields, which have no chained setters, so
        // they stay false unless set directly.
        useCache = b.useCache;
        useHttp = b.useHttp;
    }
}

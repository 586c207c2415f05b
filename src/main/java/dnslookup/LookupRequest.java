/*
 * Chained builder for LookupParams. Each setter stores one value and returns this, and build
 * checks the host and copies the values into a new LookupParams.
 */
package dnslookup;

import android.content.Context;

import dnsparams.DnsAccount;

/** Builder of a lookup's parameters. */
public final class LookupRequest {
    String host;
    String tag;
    String path;
    DnsAccount credentials;
    Context context;
    /**
     * Used when timeoutMs is never called, in milliseconds.
     */
    int timeoutMs = 2000;
    /**
     * These two flags are set by plain assignment, not by chaining, and default to false.
     */
    public boolean useCache;
    public boolean useHttp;

    public LookupRequest host(String host) {
        this.host = host;
        return this;
    }

    public LookupRequest tag(String tag) {
        this.tag = tag;
        return this;
    }

    public LookupRequest path(String path) {
        this.path = path;
        return this;
    }

    public LookupRequest credentials(DnsAccount credentials) {
        this.credentials = credentials;
        return this;
    }

    public LookupRequest context(Context context) {
        this.context = context;
        return this;
    }

    public LookupRequest timeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public LookupParams build() {
        // Only the host is checked; tag, path, credentials and context may still be null after
        // build.
        if (host == null || host.isEmpty()) {
            throw new IllegalArgumentException("host can not be empty");
        }
        // The params copy the current values, so later changes to the builder do not reach params
        // that were already built.
        return new LookupParams(this);
    }
}

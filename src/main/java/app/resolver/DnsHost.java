package app.resolver;

import app.holder2.MultiHolder;

/** A lookup cache seen by host: the cached result of each hostname. */
public final class DnsHost {
    public final MultiHolder resultCache;

    public DnsHost(MultiHolder resultCache) {
        this.resultCache = resultCache;
    }

    public Object getCachedResult(String hostname) {
        return ((java.util.Map) resultCache.data).get(hostname);
    }
}

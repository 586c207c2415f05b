package app.cache;

import com.tencent.msdk.dns.core.LookupResult;

/**
 * One row in the {@code LookupCache} table.
 */
public final class LookupCacheEntry {
    /**
     * Bound first by LookupCacheInsertAdapter. A null hostname is stored as SQL NULL.
     */
    public String hostname;

    /** Lookup result stored for this hostname. */
    public LookupResult lookupResult;

    public LookupCacheEntry(String hostname, LookupResult lookupResult) {
        this.hostname = hostname;
        this.lookupResult = lookupResult;
    }

    public LookupCacheEntry() {
    }
}

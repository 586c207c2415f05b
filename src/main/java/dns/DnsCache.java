package dns;

import app.holder2.MultiHolder;

/** The HTTPDNS lookup cache (memory map plus database). */
public final class DnsCache {
    public static final MultiHolder INSTANCE = new MultiHolder(0);
}

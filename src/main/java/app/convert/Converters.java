package app.convert;

/**
 * Serializer of the lookup cache's lookupResult column; LookupCacheInsertAdapter writes the bytes itself.
 */
public final class Converters {
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }
}

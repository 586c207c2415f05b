/*
 * Pair of any two objects printed as "(key, value)", e.g. "(a, 1)"; null parts print as null.
 */
package entry;

/** An immutable key and value pair. */
public final class KeyValueEntry {
    public final Object key;
    public final Object value;

    public KeyValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "(" + key + ", " + value + ")";
    }
}

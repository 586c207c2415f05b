package lists;

import java.util.Collection;

/** Collection helpers. */
public final class ListUtil {
    /** Capacity for a copy of the collection. */
    public static int capacityFor(Collection collection) {
        return collection.size();
    }
}

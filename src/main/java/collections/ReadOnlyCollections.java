/*
 * Wraps collections in read-only views.
 */
package collections;

import java.util.Collections;
import java.util.Set;

/** Read-only views of collections. */
public final class ReadOnlyCollections {
    public static Set immutable(Set set) {
        // The view reads through to set, so later changes to set still show, and any write through
        // the view throws UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }
}

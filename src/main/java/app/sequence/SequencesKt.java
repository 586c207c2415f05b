/*
 * Collects a MappedSequence eagerly into a read-only set.
 */
package app.sequence;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import collections.ReadOnlyCollections;

public abstract class SequencesKt extends BaseSequence {

    public static final Set toSet(MappedSequence mappedSequence) {
        Object item;
        // A LinkedHashSet keeps first-occurrence order and drops duplicates; with source [1, 2, 3]
        // and transform x % 2, the result is {1, 0}.
        LinkedHashSet set = new LinkedHashSet();
        Iterator it = mappedSequence.source.iterator();
        while (it.hasNext()) {
            item = mappedSequence.transform.invoke(it.next());
            set.add(item);
        }
        return ReadOnlyCollections.immutable(set);
    }
}

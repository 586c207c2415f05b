/*
 * Lazy sequence that keeps only the source elements for which the predicate returns true, by
 * handing out a FilteringIterator each time iterator() is called.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence implements Sequence {

    public final boolean expected;

    public final Function1 predicate;

    public final Sequence source;

    public FilteredSequence(Sequence source, Function1 predicate) {
        this.source = source;
        // Fixed to true, so FilteringIterator keeps matching elements and drops the rest.
        this.expected = true;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}

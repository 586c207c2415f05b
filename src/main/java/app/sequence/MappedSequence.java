/*
 * Lazy sequence that applies transform to each element of source; every call to iterator() starts
 * a new MappedIterator over a fresh source iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedSequence implements Sequence {

    public final Function1 transform;

    public final Sequence source;

    public MappedSequence(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this);
    }
}

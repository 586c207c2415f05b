/*
 * Lazy iterator for a MappedSequence: hasNext forwards to the source iterator, and next applies
 * the transform to each element as it is taken, with no buffering.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappedIterator implements Iterator, KMappedMarker {

    public final Iterator inner;

    public final MappedSequence mapped;

    public MappedIterator(MappedSequence mapped) {
        this.mapped = mapped;
        this.inner = mapped.source.iterator();
    }

    @Override
    public final Object next() {
        // The transform runs once per next call, so calling next twice runs it twice; if the
        // source is used up, the source iterator's own exception propagates.
        return this.mapped.transform.invoke(this.inner.next());
    }

    @Override
    public final boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

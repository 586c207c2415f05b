/*
 * Lazy iterator over a FilteredSequence that pulls elements from the inner iterator only when
 * hasNext or next needs one. It uses a three-value state: -1 means not yet looked ahead, 1 means
 * nextItem holds a match, and 0 means the source is used up. hasNext and next both call advance
 * only from state -1, so repeated hasNext calls do not skip elements.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {

    public final Iterator inner;

    /**
     * Trace for source [1, 2, 3] with an is-even predicate: hasNext calls advance, which consumes
     * 1 and 2, stores 2 and sets state 1; next returns 2 and resets state to -1; the next hasNext
     * consumes 3, finds no match, sets state 0 and returns false.
     */
    public int state;

    public Object nextItem;

    public final FilteredSequence source;

    public FilteringIterator(FilteredSequence source) {
        this.source = source;
        this.inner = source.source.iterator();
        this.state = -1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing nextItem drops the reference to the returned element, and state -1 forces a
        // fresh look-ahead on the next call.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    // Moves to the next element matching the predicate; state 1 = found, 0 = exhausted.
    public final void advance() {
        while (this.inner.hasNext()) {
            Object next = this.inner.next();
            // The predicate's result is cast to Boolean and unboxed, so a predicate that returns
            // null throws NullPointerException and one that returns a non-Boolean throws
            // ClassCastException.
            if (((Boolean) this.source.predicate.invoke(next)).booleanValue() == this.source.expected) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

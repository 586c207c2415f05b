/*
 * Wraps a sequence source as a Java Iterable, so it can be used in for-each loops and other
 * Iterable APIs.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import sources.SequenceSource;

public final class SequenceIterable implements Iterable, KMappedMarker {

    public final Sequence source;

    public SequenceIterable(SequenceSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Each call delegates to the source, so each loop gets its own iterator.
        return this.source.iterator();
    }
}

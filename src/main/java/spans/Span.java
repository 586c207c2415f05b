/*
 * One timed span: its name, kind, ids, parent, start, end and sampling probability, exposed as a
 * ManagedSession. Its id is the trace id and its timestamp is the start time. Only endTime and
 * startNanos can change after construction, and close does nothing.
 */
package spans;

import java.util.UUID;

import bugsnag.performance.ManagedSession;
import bugsnag.performance.ReadOnlyCollection;

/** A timed operation; times are elapsed-realtime nanoseconds. */
public final class Span implements ManagedSession {
    public final String name;
    public final int kind;
    public final long spanId;
    public final UUID traceId;
    public final long parentSpanId;
    public final long startTime;
    /**
     * Not final, so the end can be written after the span is built.
     */
    public long endTime;
    public final Double probability;
    public final ReadOnlyCollection attributes = new ReadOnlyCollection();
    /**
     * Boxed so it can be null. The timing test shows the processor copying it to the span clock
     * when set and using the current elapsed time when null.
     */
    public Long startNanos;

    public Span(String name, int kind, long spanId, UUID traceId, long parentSpanId, long startTime, long endTime, Double probability) {
        this.name = name;
        this.kind = kind;
        this.spanId = spanId;
        this.traceId = traceId;
        this.parentSpanId = parentSpanId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.probability = probability;
    }

    /**
     * The trace id, not spanId, is returned, so all spans of one trace report the same id.
     */
    @Override
    public UUID getId() {
        return traceId;
    }

    @Override
    public long getTimestamp() {
        return startTime;
    }

    @Override
    public void close() {
    }
}

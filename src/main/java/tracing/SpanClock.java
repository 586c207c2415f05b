package tracing;

/** Holds the end time (elapsed realtime nanos) of the last ended span. */
public final class SpanClock {
    public volatile long endNanos;

    public void setEndNanos(long endNanos) {
        this.endNanos = endNanos;
    }
}

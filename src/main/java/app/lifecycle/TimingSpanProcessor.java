package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import bugsnag.performance.ManagedSession;

import spans.Span;
import tracing.SpanClock;
import tracing.SpanEndListener;

/**
 * Processor that updates the owner's clock when a span ends, using the span's own timestamp
 * when it has one and the current elapsed realtime otherwise, and then forwards the span
 * to the owner's listener.
 */
public final class TimingSpanProcessor implements SpanEndListener {

    @Override
    public void onSpanEnd(ManagedSession span) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(span, "span");
        SpanClock clock = owner.clock;
        Span timedSpan = null;
        Long startNanos;
        // Only Span carries startNanos. Any other ManagedSession, or a Span whose startNanos is
        // null, falls back to the current elapsed realtime.
        if (span instanceof Span) {
            timedSpan = (Span) span;
        }

        Object nanos;
        if (timedSpan != null) {
            startNanos = timedSpan.startNanos;
        }
        else {
            startNanos = null;
        }

        if (startNanos == null) {
            nanos = android.os.SystemClock.elapsedRealtimeNanos();
        }else{
            nanos = startNanos;
        }

        // The span's start value is written as the clock's end, and the clock is set before the
        // owner's listener receives the span.
        clock.setEndNanos((long)nanos);
        ((SpanEndListener)owner.host.listener).onSpanEnd(span);
    }

    public TimingSpanProcessor(SpanClockHolder owner) {
        this.owner = owner;
    }

    public final SpanClockHolder owner;
}

package app.lifecycle;

import tracing.SpanClock;

/** Owner of a TimingSpanProcessor: the clock it updates and the host whose listener gets ended spans. */
public final class SpanClockHolder {
    public final SpanClock clock = new SpanClock();
    public final Host host;

    public SpanClockHolder(Object listener) {
        this.host = new Host(listener);
    }

    public static final class Host {
        public final Object listener;

        public Host(Object listener) {
            this.listener = listener;
        }
    }
}

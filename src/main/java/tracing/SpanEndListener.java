package tracing;

import bugsnag.performance.ManagedSession;

/** Receives each span when it ends. */
public interface SpanEndListener {
    void onSpanEnd(ManagedSession span);
}

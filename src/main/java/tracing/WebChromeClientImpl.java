package tracing;

import bugsnag.performance.ManagedSession;

/** Receives each span when it ends. */
public interface WebChromeClientImpl {
    void onSpanEnd(ManagedSession span);
}

package app.util;

/**
 * Thread-safe "try once per interval" debounce primitive.
 */
public final class ThrottleTimer {

    /**
     * Starts at 0, so the first isWithin or tryPass reports the interval as elapsed for any
     * interval shorter than the current epoch time.
     */
    public long lastTimestamp;

    /** Resets the timer to "now". */
    public final synchronized void markNow() {
        lastTimestamp = System.currentTimeMillis();
    }

    /**
     * Returns {@code true} if the interval has NOT elapsed since the last mark.
     * Does not update the timestamp.
     */
    public final synchronized boolean isWithin(long intervalMillis) {
        // If the wall clock moves backwards, the difference goes negative and counts as within the
        // interval.
        return System.currentTimeMillis() - lastTimestamp < intervalMillis;
    }

    /**
     * Atomic check-and-mark: if the interval has elapsed since the last mark, mark the timer
     * and return {@code false} (caller should proceed); otherwise return {@code true} (caller
     * should drop the work).
     */
    public final synchronized boolean tryPass(long intervalMillis) {
        // isWithin and markNow lock the same monitor, so check and mark act as one step; a zero or
        // negative interval always passes.
        if (isWithin(intervalMillis)) {
            return true;
        }
        markNow();
        return false;
    }
}

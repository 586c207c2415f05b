package client;

import android.os.SystemClock;

/** Offset from elapsed realtime to wall-clock time, loaded once. */
public final class Clock {
    public static final Object loadLock = new Object();
    public static final Object valueLock = new Object();
    public static boolean initialized;
    public static long timeOffset;

    /** Wall-clock milliseconds minus elapsed-realtime milliseconds. */
    public static long loadTimeOffset() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}

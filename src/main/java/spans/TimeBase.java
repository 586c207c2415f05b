package spans;

import android.os.SystemClock;

/** Offset that turns elapsed-realtime nanoseconds into Unix nanoseconds. */
public final class TimeBase {
    public static final int baseInt = 0;
    public static final long epochOffsetNanos = System.currentTimeMillis() * 1000000L - SystemClock.elapsedRealtimeNanos();
}

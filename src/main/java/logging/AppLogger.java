package logging;

import android.util.Log;

/** Debug logging to logcat and null checks; an instance is a posted task (kind 0: deliver second). */
public final class AppLogger implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public AppLogger(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((delivery.Deliverable) second).deliver();
        }
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs a value a provider has just created. */
    public static void record(Object value) {
        Log.d("AppLogger", String.valueOf(value));
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

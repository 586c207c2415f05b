package app.mediautil;

import android.util.Log;

/** Media logging. */
public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

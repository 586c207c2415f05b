/*
 * Both methods write straight to android.util.Log.
 */
package app.mediautil;

import android.util.Log;

/** Media and HTTPDNS logging. */
public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String format, Object... args) {
        // Every debug line is tagged "HTTPDNS" and formatted with the default locale.
        Log.d("HTTPDNS", String.format(format, args));
    }
}

/*
 * Writes HTTP DNS messages to logcat under the tag "HTTPDNS", at info, error or debug level.
 */
package logging;

import android.util.Log;

/** Log of the HTTP DNS part. */
public final class DnsLogger {
    public static void info(String msg) {
        Log.i("HTTPDNS", msg);
    }

    public static void error(int level, Throwable e, String msg) {
        Log.e("HTTPDNS", msg, e);
    }

    /**
     * Logs only the throwable, with an empty message, at debug level.
     */
    public static void trace(Throwable e) {
        Log.d("HTTPDNS", "", e);
    }
}

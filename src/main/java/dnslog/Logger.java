package dnslog;

import android.util.Log;

/** HTTPDNS debug log. */
public final class Logger {
    public static void debug(String format, Object... args) {
        Log.d("HTTPDNS", String.format(format, args));
    }
}

package app.mediautil;

import java.util.Locale;

/** Locale-independent text formatting. */
public final class WebChromeClientImpl {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

package app.mediautil;

import java.util.Locale;

/** Locale-independent text formatting. */
public final class TextFormats {
    /** Bytes appended when a packet buffer is flushed: none. */
    public static byte[] payload = new byte[0];

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

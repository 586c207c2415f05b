/*
 * normalize changes the given DateFormat in place for UTC, strict parsing; describe only puts the
 * prefix before the input.
 */
package dates;

import java.text.DateFormat;
import java.util.TimeZone;

/** Date format helpers. */
public final class DateFormats {
    /** Parses in UTC, strictly. */
    public static void normalize(DateFormat dateFormat) {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Non-lenient parsing rejects fields out of range, such as month 13, instead of rolling
        // them into the next year.
        dateFormat.setLenient(false);
    }

    public static String describe(String input, String prefix) {
        return prefix + input;
    }
}

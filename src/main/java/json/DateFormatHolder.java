/*
 * Gives each thread its own US-locale default date-time DateFormat, as DateFormat instances are
 * not thread-safe.
 */
package json;

import java.text.DateFormat;
import java.util.Locale;

/** Gives each thread its own US-locale date-time format. */
public final class DateFormatHolder extends ThreadLocal {
    public final int kind;

    public DateFormatHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Runs once per thread, on that thread's first get().
        return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
    }
}

package iso;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;

/** ISO 8601 dates: a full date-time with offset, or a plain date taken as UTC midnight. */
public final class DateParser {
    public static Date parseIso(String input) {
        try {
            return Date.from(OffsetDateTime.parse(input).toInstant());
        } catch (DateTimeParseException | NullPointerException e) {
            try {
                return Date.from(LocalDate.parse(input).atStartOfDay().toInstant(ZoneOffset.UTC));
            } catch (DateTimeParseException | NullPointerException e2) {
                throw new IllegalArgumentException("Not an ISO 8601 date: " + input, e2);
            }
        }
    }
}

/*
 * Turns one line of text into Unix milliseconds, and reports a null or unparsable line as an
 * IOException.
 */
package client;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

/** Parses an ISO 8601 date-time line into Unix milliseconds. */
public final class IsoTimeParser {
    public static Long parseLine(String line) throws IOException {
        if (line == null) {
            throw new IOException("Empty time response");
        }
        try {
            // Surrounding whitespace is trimmed first, and the text must carry a zone offset,
            // since OffsetDateTime rejects one without it.
            return OffsetDateTime.parse(line.trim()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new IOException("Invalid date-time: " + line, e);
        }
    }
}

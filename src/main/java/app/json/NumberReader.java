/*
 * Reads a JSON number whose first byte is the current token, returning Long when no '.', 'e' or
 * 'E' appears and Double otherwise.
 */
package app.json;

import java.io.Serializable;

import app.parsing.JsonException;

/** Reads the number that starts at the current token: Long when integral, else Double. */
public final class NumberReader {
    public static Serializable readNumber(ByteJsonReader input) throws JsonException {
        // The first character was consumed by nextToken, so the number starts one byte back.
        int start = input.position - 1;
        int end = input.position;
        // Collects any run of sign, digit, dot and exponent characters; the parse decides
        // validity, so "1-2" fails there.
        while (end < input.data.length && "+-0123456789.eE".indexOf(input.data[end]) >= 0) {
            end++;
        }
        String text = new String(input.data, start, end - start);
        try {
            Serializable value;
            // "12" gives Long 12 and "1.5e3" gives Double 1500.0; an integer beyond the long range
            // fails instead of becoming a Double.
            if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0) {
                value = Double.valueOf(text);
            } else {
                value = Long.valueOf(text);
            }
            // position advances only after a successful parse.
            input.position = end;
            return value;
        } catch (NumberFormatException e) {
            throw input.syntaxErrorAt(1, "Error parsing number '" + text + "'");
        }
    }
}

/*
 * An IOException subtype, so callers catch it along with other read errors.
 */
package app.parsing;

import java.io.IOException;

/** Malformed JSON input. */
public final class JsonException extends IOException {
    public JsonException(String message) {
        super(message);
    }
}

/*
 * Checked IOException for media data that cannot be parsed, with a flag that tells whether the
 * container itself was malformed.
 */
package parser;

import java.io.IOException;

/** Thrown when media data cannot be parsed. */
public final class ParserException extends IOException {
    public final boolean containerMalformed;

    public ParserException(String message, Throwable cause, boolean containerMalformed) {
        super(message, cause);
        this.containerMalformed = containerMalformed;
    }

    /**
     * Shortcut for the container case; it always sets containerMalformed to true.
     */
    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }
}

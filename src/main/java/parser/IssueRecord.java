package parser;

import java.io.IOException;

/** Thrown when media data cannot be parsed. */
public final class IssueRecord extends IOException {
    public final boolean containerMalformed;

    public IssueRecord(String message, Throwable cause, boolean containerMalformed) {
        super(message, cause);
        this.containerMalformed = containerMalformed;
    }

    public static IssueRecord createForMalformedContainer(String message, Throwable cause) {
        return new IssueRecord(message, cause, true);
    }
}

package bugsnag.performance;

import java.util.UUID;

/**
 * NONE is the shared NoSession.DEFAULT value for code without a session.
 */
public interface Session {
    public static final NoSession NONE = NoSession.DEFAULT;

    UUID getId();

    long getTimestamp();
}

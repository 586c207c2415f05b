package bugsnag.performance;

import java.util.UUID;

/**
 * NONE is the shared SessionIds.DEFAULT value for code without a session.
 */
public interface Session {
    public static final SessionIds NONE = SessionIds.DEFAULT;

    UUID getId();

    long getTimestamp();
}

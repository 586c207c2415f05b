/*
 * Placeholder Session: toString gives "InvalidContext", with a fixed UUID and a zero timestamp.
 */
package bugsnag.performance;

import java.util.UUID;

public final class InvalidSession implements Session {
    @Override
    public final String toString() {
        return "InvalidContext";
    }

    @Override
    public final UUID getId() {
        return new UUID(0L, 0L);
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }
}

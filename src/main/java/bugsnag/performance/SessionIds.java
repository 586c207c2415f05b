package bugsnag.performance;

/** Holder of the shared session used where there is none. */
public final class SessionIds {
    public static final SessionIds DEFAULT = new SessionIds();
}

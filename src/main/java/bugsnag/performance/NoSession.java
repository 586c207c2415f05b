package bugsnag.performance;

/** Holder of the shared session used where there is none. */
public final class NoSession {
    public static final NoSession DEFAULT = new NoSession();
}

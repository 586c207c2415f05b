package app.host;

/** Creates a new object for a pool. */
public interface HostCallback {
    Object create();
}

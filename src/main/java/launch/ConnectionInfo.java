package launch;

/** The connection a request goes out on. */
public interface ConnectionInfo {
    int getTimeout();
}

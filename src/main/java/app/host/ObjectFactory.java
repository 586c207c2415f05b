package app.host;

/** Creates a new object for a pool. */
public interface ObjectFactory {
    Object create();
}

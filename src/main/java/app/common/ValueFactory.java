package app.common;

/** Creates a value on demand. */
public interface ValueFactory {
    Object create();
}

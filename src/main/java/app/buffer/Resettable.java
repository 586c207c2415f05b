package app.buffer;

/** Roles of Dispatcher that reset, create or flush the thing they hold. */
public interface Resettable {
    void resetPosition();

    Object createInstance();

    void flush();
}

package app.event;

/** A deferred action handed to a screen (e.g. reload the live overview). */
public interface DispatchListener {
    void dispatch();
}

package dispatch;

/** A request to dispatch: its dispatcher, connection and callback (DispatchRunnable kind 25). */
public final class DispatchContext {
    public final Object dispatcher;
    public final Object connection;
    public final Object callback;

    public DispatchContext(Object dispatcher, Object connection, Object callback) {
        this.dispatcher = dispatcher;
        this.connection = connection;
        this.callback = callback;
    }
}

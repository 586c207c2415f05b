package launch;

/** A request on its way: dispatcher, timeout and handle. */
public final class PendingRequest {
    public final RequestDispatcher dispatcher;
    public final int timeout;
    public final RequestHandle handle;

    public PendingRequest(RequestDispatcher dispatcher, int timeout, RequestHandle handle) {
        this.dispatcher = dispatcher;
        this.timeout = timeout;
        this.handle = handle;
    }
}

package app.status;

/** A status and its payload; status 0 carries a payload. */
public final class StatusEvent {
    public final int status;
    public final Object payload;

    public StatusEvent(int status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}

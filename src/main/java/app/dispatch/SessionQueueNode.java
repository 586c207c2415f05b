package app.dispatch;

/** Element of Dispatcher's FIFO session queue. */
public final class SessionIds {
    public SessionIds next;
    public final Object value;

    public SessionIds(Object value) {
        this.value = value;
    }
}

package app.dispatch;

/** Element of Dispatcher's FIFO session queue. */
public final class SessionQueueNode {
    public SessionQueueNode next;
    public final Object value;

    public SessionQueueNode(Object value) {
        this.value = value;
    }
}

package tasks;

/** A queued worker and whether it has already completed. */
public final class Entry {
    public final Worker worker;
    public final boolean complete;

    public Entry(Worker worker, boolean complete) {
        this.worker = worker;
        this.complete = complete;
    }
}

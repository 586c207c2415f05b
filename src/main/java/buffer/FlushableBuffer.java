package buffer;

/** Buffer of bulletin items; once stopped it takes no more. */
public final class FlushableBuffer {
    public boolean stopped;

    /** Hands on what is buffered; this buffer keeps no items, so there is nothing to hand on. */
    public void drain() {
    }
}

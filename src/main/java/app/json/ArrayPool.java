package app.json;

/** Size of the buffers handed out for JSON reading. */
public final class ArrayPool {
    public final int size;

    public ArrayPool(int size) {
        this.size = size;
    }
}

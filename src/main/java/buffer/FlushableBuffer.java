package buffer;

/** Buffer of bulletin items. */
public final class FlushableBuffer {
}

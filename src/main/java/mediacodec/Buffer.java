package mediacodec;

/** Resource that can be flushed and released. */
public interface Buffer {
    void flush();

    void release();
}

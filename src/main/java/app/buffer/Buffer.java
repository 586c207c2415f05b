package app.buffer;

/** Bytes with a read position; readers lock on the buffer itself. */
public class Buffer {
    public byte[] data = new byte[0];
    public int position;
}

/*
 * Reads bytes of a section in order from a moving position, which each read or skip advances.
 */
package media;

/** Big-endian reader over the bytes of a section. */
public final class PacketBuffer {
    public final byte[] data;
    public int position;
    /**
     * Fixed at the array's length when the buffer is made.
     */
    public final int limit;

    public PacketBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF gives 0 to 255, so a stored byte of -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public void skip(int count) {
        position += count;
    }

    public void readInto(int offset, int length, byte[] target) {
        // System.arraycopy throws IndexOutOfBoundsException if either range is out of bounds, and
        // position is then left unchanged.
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}

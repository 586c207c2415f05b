/*
 * Reads big-endian integers and byte runs from a growable array, where position marks the next
 * byte to read and limit marks the end of valid data; reserve resets both and append extends
 * limit.
 */
package app.mediautil;

import java.util.Arrays;

/** Big-endian reader over a byte array. */
public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public ParsableByteArray() {
        this(new byte[0]);
    }

    /** Makes data hold at least length bytes and starts over: position 0, limit length. */
    public void reserve(int length) {
        // The old array is replaced only when it is too small, and nothing is copied over, so
        // reserve discards whatever was buffered.
        if (data.length < length) {
            data = new byte[length];
        }
        position = 0;
        limit = length;
    }

    /** Adds length bytes after the current limit. */
    public void append(int length, byte[] bytes) {
        // Arrays.copyOf grows the array to exactly limit + length and keeps the earlier bytes; for
        // example, limit 4 plus 6 gives a 10-byte array.
        if (data.length < limit + length) {
            data = Arrays.copyOf(data, limit + length);
        }
        System.arraycopy(bytes, 0, data, limit, length);
        limit += length;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        // The read methods do not compare against limit, so callers must know that enough bytes
        // remain.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public long readLong() {
        // Each half is masked to unsigned, so a negative low int cannot sign-extend over the high
        // 32 bits.
        long high = readInt() & 0xFFFFFFFFL;
        long low = readInt() & 0xFFFFFFFFL;
        return high << 32 | low;
    }

    /** An unsigned 32-bit value that must fit in an int. */
    public int readUnsignedInt() {
        int value = readInt();
        // Values of 0x80000000 and above read as negative ints and are rejected.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + (value & 0xFFFFFFFFL));
        }
        return value;
    }

    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}

/*
 * Reads bit fields from a byte array, high bit first, moving a bit cursor that setPosition and
 * skipBits also move. kind is stored only.
 */
package extractor;

/** Reads bit fields, most significant bit first, from a byte array. */
public final class BitStream {
    public final byte[] data;
    public final int kind;
    public int bitPosition;

    public BitStream(byte[] data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    /**
     * Reading past the last byte throws ArrayIndexOutOfBoundsException. skipBits and setPosition
     * do no check, so the throw comes on the next read.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // With data[0] 0xA0, binary 10100000, and position 0, readBits(3) takes bits 1, 0, 1
            // and returns 5, leaving position 3.
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = value << 1 | bit;
            bitPosition++;
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}

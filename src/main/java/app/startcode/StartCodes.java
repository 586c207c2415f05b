package app.startcode;

/** Reads a big-endian int (a start code) at a position without moving. */
public final class StartCodes {
    public static int peekInt(int position, byte[] data) {
        return (data[position] & 255) << 24 | (data[position + 1] & 255) << 16 | (data[position + 2] & 255) << 8 | (data[position + 3] & 255);
    }
}

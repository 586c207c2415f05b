package app.timestamp;

import app.mediautil.ParsableByteArray;

/** Reads the 33-bit system clock reference of an MPEG-PS pack header (6 bytes, marker bits checked). */
public final class TimestampReader {
    public static long readTimestamp(ParsableByteArray pack) {
        int p = pack.position;
        if (pack.limit - p < 9) {
            return -9223372036854775807L;
        }
        byte[] d = new byte[6];
        pack.readBytes(0, 6, d);
        pack.setPosition(p);
        if ((d[0] & 0xC4) != 0x44 || (d[2] & 4) != 4 || (d[4] & 4) != 4 || (d[5] & 1) != 1) {
            return -9223372036854775807L;
        }
        return ((d[0] & 0x38L) >> 3) << 30 | (d[0] & 3L) << 28 | (d[1] & 0xFFL) << 20 | ((d[2] & 0xF8L) >> 3) << 15
                | (d[2] & 3L) << 13 | (d[3] & 0xFFL) << 5 | (d[4] & 0xF8L) >> 3;
    }
}

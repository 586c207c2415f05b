/*
 * Returns -9223372036854775807 if fewer than nine bytes remain or a marker bit fails, else the
 * assembled value.
 */
package app.timestamp;

import app.mediautil.ParsableByteArray;

/** Reads the 33-bit system clock reference of an MPEG-PS pack header (6 bytes, marker bits checked). */
public final class TimestampReader {
    public static long readTimestamp(ParsableByteArray pack) {
        int start = pack.position;
        if (pack.limit - start < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[6];
        pack.readBytes(0, 6, header);
        // Restoring the start position leaves the pack unread for the caller.
        pack.setPosition(start);
        if ((header[0] & 0xC4) != 0x44 || (header[2] & 4) != 4 || (header[4] & 4) != 4 || (header[5] & 1) != 1) {
            return -9223372036854775807L;
        }
        // Marker bits are skipped; fields of 3, 2, 8, 5, 2, 8 and 5 bits fill result bits 32 down
        // to 0.
        return ((header[0] & 0x38L) >> 3) << 30 | (header[0] & 3L) << 28 | (header[1] & 0xFFL) << 20 | ((header[2] & 0xF8L) >> 3) << 15
                | (header[2] & 3L) << 13 | (header[3] & 0xFFL) << 5 | (header[4] & 0xF8L) >> 3;
    }
}

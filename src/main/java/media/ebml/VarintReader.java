/*
 * Reads a variable-length integer from an ExtractorInput in two steps. The first byte fixes the
 * total length, and then the remaining bytes are read and combined most significant first. state
 * and length carry the first step's result between calls, so a call that throws while reading the
 * rest resumes without re-reading the first byte.
 */
package media.ebml;

import java.io.IOException;

import extractor.ExtractorInput;

/** Reads variable-length integers whose byte count is given by the first set bit of the first byte. */
public final class VarintReader {
    /**
     * Mask i marks a length of i + 1 bytes. For example, a first byte of 0x40 first matches index
     * 1, so the integer is 2 bytes long.
     */
    public static final long[] lengthMasks =
            new long[] {
                0x80L,
                0x40L,
                0x20L,
                0x10L,
                0x08L,
                0x04L,
                0x02L,
                0x01L
            };

    public final byte[] buffer = new byte[8];
    public int state;
    public int length;

    public static long decodeVarint(int length, boolean removeLengthMask, byte[] buffer) {
        // Example: length 2 with bytes 0x40 0x7F. Removing the mask leaves 0x00, then (0 << 8) |
        // 0x7F gives 127. Without removing it the result is 0x407F.
        long varint = (long) buffer[0] & 0xFFL;
        if (removeLengthMask) {
            varint &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            varint = (varint << Byte.SIZE) | (long) buffer[i] & 0xFFL;
        }
        return varint;
    }

    public final long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (state == 0) {
            if (!input.readFullyOrEnd(buffer, 0, 1, allowEndOfInput)) {
                // -1 means the input ended before the first byte and allowEndOfInput permitted
                // that.
                return -1;
            }

            int firstByte = buffer[0] & 0xFF;
            length = -1;
            for (int i = 0; i < lengthMasks.length; i++) {
                if ((firstByte & lengthMasks[i]) != 0L) {
                    length = i + 1;
                    break;
                }
            }

            // A first byte of zero has no set bit and so no valid length.
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        if (length > maximumAllowedLength) {
            // -2 marks a length over the limit. state is reset, so the consumed first byte is not
            // read again.
            state = 0;
            return -2;
        }
        if (length != 1) {
            // A one-byte integer needs no further read.
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return decodeVarint(length, removeLengthMask, buffer);
    }
}

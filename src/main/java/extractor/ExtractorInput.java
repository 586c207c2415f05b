package extractor;

import java.io.IOException;

/** Reads media bytes in order. */
public interface ExtractorInput {
    /** Reads length bytes; returns false when the input ends before the first byte and allowEndOfInput is set. */
    boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    /** Bytes read so far. */
    default long getPosition() {
        return 0;
    }

    /** Total length, or -1 when unknown. */
    default long getLength() {
        return -1;
    }
}

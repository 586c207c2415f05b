package app.holder;

/**
 * Stand-in for the app's hidden-string codec: it does not decode and hands the bytes back
 * unchanged, which lets the callers run.
 */
public final class ByteCodec {
    public ByteCodec(boolean decode, byte[] alphabet, int lineLength, boolean urlSafe) {
    }

    public byte[] process(byte[] input) {
        return input;
    }
}

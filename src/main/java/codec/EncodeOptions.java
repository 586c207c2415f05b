package codec;

/** Options of an encode. */
public final class EncodeOptions {
}

package decode;

/** Options of an image decode. */
public final class DecodeOptions {
}

package streams;

/** Applies an offset to a timestamp. */
public interface TimestampOffset {
    long applyOffset(long timeUs);
}

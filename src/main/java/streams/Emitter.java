package streams;

/** Maps a timestamp. */
public interface Emitter {
    long applyOffset(long timeUs);
}

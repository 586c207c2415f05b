package chunks;

/** Options of a chunk stream. */
public final class StreamOptions {
}

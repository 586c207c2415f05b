package chunks;

/** Kind of chunk stream. */
public enum StreamType {
    DEFAULT
}

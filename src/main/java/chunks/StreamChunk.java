package chunks;

import streams.Chunk;

/** Chunk stream of a type with its options. */
public final class StreamChunk implements Chunk {
    public final StreamType type;
    public final StreamOptions options;

    public StreamChunk(StreamType type, StreamOptions options) {
        this.type = type;
        this.options = options;
    }
}

package chunks;

import streams.Chunk;

/** Creates chunk streams. */
public interface Encoder {
    Chunk createEmptyStream();

    Chunk createStream(StreamType streamType, StreamOptions streamOptions);
}

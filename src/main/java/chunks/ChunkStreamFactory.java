/*
 * Contract for making Chunk streams, either empty or from a type and its options.
 */
package chunks;

import streams.Chunk;

/** Creates chunk streams. */
public interface ChunkStreamFactory {
    Chunk createEmptyStream();

    Chunk createStream(StreamType streamType, StreamOptions streamOptions);
}

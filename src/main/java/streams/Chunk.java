package streams;

/** A stream of media chunks. */
public interface Chunk {
}

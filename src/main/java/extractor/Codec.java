package extractor;

/** Track Codec data held by a track header. */
public final class Codec {
}

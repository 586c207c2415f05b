package media;

/** Timestamp settings of a section reader. */
public final class ParseInput {
}

package ts;

/** Track id settings of a section reader. */
public final class ContentOptions {
}

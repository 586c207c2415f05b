package loader;

/** Options of one load. */
public final class LoadOptions {
}

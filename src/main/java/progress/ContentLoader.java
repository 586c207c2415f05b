package progress;

/** Loader whose results are posted to a handler. */
public final class ContentLoader {
}

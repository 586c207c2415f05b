package app.cache;

import java.io.IOException;

/** Outcome of a fetch: the error, when it failed. */
public final class FetchResult {
    public IOException error;
}

package retry;

import loader.Loader;

/** A loader that can be copied or wrapped with a retry setting. */
public interface Retryable {
    Loader withRetry(RetryConfig retryConfig, RetryPolicy retryPolicy);

    Loader copy();
}

package retry;

/** Retry settings. */
public final class RetryConfig {
}

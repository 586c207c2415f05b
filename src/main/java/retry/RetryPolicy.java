package retry;

/** When to retry. */
public final class RetryPolicy {
}

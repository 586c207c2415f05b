package app.pool;

/** Pooled key that goes back to its pool when no longer used. */
public interface PoolKey {
    void offer();
}

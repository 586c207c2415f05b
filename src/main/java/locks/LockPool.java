/*
 * Pools up to ten released LockEntry objects in a deque, with access guarded by the deque's own
 * monitor.
 */
package locks;

import java.util.ArrayDeque;

/** Keeps up to 10 released lock entries for reuse. */
public final class LockPool {
    public final int kind;
    public final ArrayDeque<LockEntry> pool = new ArrayDeque<>();

    public LockPool(int kind) {
        this.kind = kind;
    }

    public void recycle(LockEntry entry) {
        synchronized (pool) {
            // Once ten entries are held, a recycled entry is dropped instead of pooled.
            if (pool.size() < 10) {
                pool.offer(entry);
            }
        }
    }
}

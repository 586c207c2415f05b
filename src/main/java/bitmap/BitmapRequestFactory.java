/*
 * Recycles BitmapRequest keys: obtain reuses a pooled key or makes a new one tied to this factory,
 * and offer keeps returned keys up to a limit of 20.
 */
package bitmap;

import java.util.ArrayDeque;

/** Pool of up to 20 bitmap keys. */
public final class BitmapRequestFactory {
    public final int kind;
    public final ArrayDeque<BitmapRequest> pool = new ArrayDeque<>();

    public BitmapRequestFactory(int kind) {
        this.kind = kind;
    }

    public Object obtain() {
        BitmapRequest key = pool.poll();
        return key != null ? key : new BitmapRequest(this);
    }

    public void offer(BitmapRequest key) {
        // A returned key beyond 20 is dropped and left to the garbage collector.
        if (pool.size() < 20) {
            pool.offer(key);
        }
    }
}

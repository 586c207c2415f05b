/*
 * Runnable with two paths chosen by kind. Kind 0 treats target as an Entry and runs its worker
 * unless the entry is already complete, then counts the latch down. Any other kind runs target
 * when it is a Runnable.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

/** Kind 0 runs an entry's worker and counts the latch down; other kinds run their task. */
public final class Worker implements Runnable {
    public final int kind;
    public final Object target;
    public final CountDownLatch latch;

    public Worker(int kind, Object target, CountDownLatch latch) {
        this.kind = kind;
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Entry entry = (Entry) target;
            // A completed entry returns without running and without counting down.
            if (entry.complete) {
                return;
            }
            try {
                entry.worker.run();
            } finally {
                // The latch is counted down in finally, so a thread waiting on it is released even
                // if the worker throws.
                latch.countDown();
            }
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}

/*
 * Creates pool threads in one of two modes chosen by the constructor. The no-argument form names
 * threads "ModernAsyncTask #1", "#2" and so on from its own counter. The ThreadCounter form names
 * every thread "it" and never reads its counter.
 */
package app.loader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.util2.ThreadCounter;

/**
 * ThreadFactory used to name new threads
 */
public final class PoolThreadFactory implements ThreadFactory {

    public final int mode;
    public final Object counter;

    public PoolThreadFactory() {
        this.mode = 0;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            case 0: return new Thread(r, "ModernAsyncTask #" + ((AtomicInteger)counter).getAndIncrement());
            default: {
                Thread thread = new Thread(r);
                thread.setName("it");
                return thread;
            }
        }
    }

    public PoolThreadFactory(ThreadCounter base) {
        this.mode = 1;
        this.counter = base;
    }
}

/*
 * Static pool: threads beyond 5 start only once 10 tasks are queued, and with 128 threads busy and
 * a full queue, new tasks are rejected.
 */
package app.loader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the shared thread pool used for background work.
 */
public abstract class TaskExecutor implements Runnable {

  public static final ThreadPoolExecutor EXECUTOR =
      new ThreadPoolExecutor(
          5,
          128,
          1,
          TimeUnit.SECONDS,
          new LinkedBlockingQueue<>(10),
          new PoolThreadFactory());
}

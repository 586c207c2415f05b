package queue;

import java.util.concurrent.LinkedBlockingQueue;

/** Tasks taken one by one and run by the queue's own thread (DispatchRunnable kind 23). */
public final class TaskQueue {
    public final LinkedBlockingQueue<Task> tasks = new LinkedBlockingQueue<>();

    public void process(Task task) {
        task.run();
    }
}

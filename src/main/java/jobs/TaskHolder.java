package jobs;

/** Holds a thread started from a posted task (DispatchRunnable's default kind). */
public final class TaskHolder {
    public Thread task;
}

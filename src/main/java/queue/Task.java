package queue;

/** One task of a TaskQueue. */
public interface Task extends Runnable {
}

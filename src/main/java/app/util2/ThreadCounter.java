package app.util2;

/**
 * Base handed to PoolThreadFactory's naming mode 1 (threads named "it").
 */
public class ThreadCounter {
}

package app.holder;

/** Reports a lifecycle event (DelayedTask kind 9 sends "lifecycle"). */
public interface LifecycleReporter {
    void report(String event);
}

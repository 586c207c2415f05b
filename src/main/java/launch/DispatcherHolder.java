package launch;

import app.loader.TaskExecutor;

/** The shared request dispatcher, on the app's background pool. */
public final class DispatcherHolder {
    public static final RequestDispatcher instance = new RequestDispatcher(TaskExecutor.EXECUTOR);
}

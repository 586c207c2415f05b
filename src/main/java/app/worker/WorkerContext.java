package app.worker;

/** Context a channel worker runs in. */
public class WorkerContext {
}

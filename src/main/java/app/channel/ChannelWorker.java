package app.channel;

import app.worker.WorkerContext;
import lazy.Lazy;

/** Worker built from a lazy source and its context (CompatHelper kind 23). */
public final class ChannelWorker {
    public final Lazy source;
    public final WorkerContext context;

    public ChannelWorker(Lazy source, WorkerContext context) {
        this.source = source;
        this.context = context;
    }
}

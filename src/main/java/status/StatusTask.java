/*
 * Runnable that passes the stored status to callback.onStatus; run reads only status and callback.
 */
package status;

import app.tracing.TraceExportSupport;

/** Hands a status code to its callback. */
public final class StatusTask implements Runnable {
    public final int status;
    public final int kind;
    public final TraceExportSupport callback;

    public StatusTask(int status, int kind, TraceExportSupport callback) {
        this.status = status;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStatus(status);
    }
}

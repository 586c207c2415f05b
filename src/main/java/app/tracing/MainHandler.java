package app.tracing;

import android.os.Handler;
import android.os.Looper;

/** Handler bound to one looper, shared through TraceExportSupport.getInstance(). */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}

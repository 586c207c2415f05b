package app.tracing;

import android.os.Handler;
import android.os.Looper;

/** Handler bound to one looper, shared through TraceExportSupport.getInstance(). */
public final class ViewCompatHelper extends Handler {
    public ViewCompatHelper(Looper looper) {
        super(looper);
    }
}

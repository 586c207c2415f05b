/*
 * Runnable that passes a loaded typeface to its callback when run; kind is stored but not read.
 */
package fonts;

import android.graphics.Typeface;

import app.tracing.TraceExportSupport;

/** Hands a loaded typeface to its callback. */
public final class TypefaceTask implements Runnable {
    public final TraceExportSupport callback;
    public final Typeface typeface;
    public final int kind;

    public TypefaceTask(TraceExportSupport callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this task; the typeface is passed as given, even if
        // null.
        callback.onTypefaceLoaded(typeface);
    }
}

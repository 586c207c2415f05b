/*
 * Static helpers that turn auto-instrument setting numbers into names, range-check span kind
 * numbers, log a warning and wrap an Observable with a lifecycle view. The only state they share
 * is the modules list, which register appends to.
 */
package app.util2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Shared formatting helpers. */
public final class InstrumentationFormat {
    /** DSL-JSON converter modules registered so far. */
    public static final List<Object> modules = new ArrayList<>();

    /**
     * Appends under the class lock, so concurrent registrations do not interleave; duplicates are
     * kept as separate entries.
     */
    public static synchronized void register(Object module) {
        modules.add(module);
    }

    /** Name of an auto-instrument setting: 1 OFF, 2 START_ONLY, 3 FULL. */
    public static String format(int value) {
        switch (value) {
            case 1:
                return "OFF";
            case 2:
                return "START_ONLY";
            case 3:
                return "FULL";
            default:
                return "null";
        }
    }

    /** OTLP kind number of a span kind (1 internal, 2 server, 3 client, 4 producer, 5 consumer). */
    public static int toKind(int kind) {
        // Accepts 1 to 5 and returns the number unchanged, so 3 gives 3, while 0 or 6 throws
        // IllegalArgumentException naming the kind.
        if (kind < 1 || kind > 5) {
            throw new IllegalArgumentException("Unknown span kind: " + kind);
        }
        return kind;
    }

    public static void logWarning(String message, int value, String tag) {
        // The value follows the message with no separator, so "retry " and 3 log "retry 3" under
        // the given tag.
        Log.w(tag, message + value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * bind, bindLifecycle, attach and bindView all return a new ObservableWrapper built the same
     * way from the view and the observable.
     */
    public static app.rx.ObservableWrapper bind(app.lifecycle.LifecycleView view, io.reactivex.Observable observable) {
        return new app.rx.ObservableWrapper(view, observable);
    }

    public static app.rx.ObservableWrapper bindLifecycle(app.lifecycle.LifecycleView view, io.reactivex.Observable observable) {
        return new app.rx.ObservableWrapper(view, observable);
    }

    public static app.rx.ObservableWrapper attach(app.lifecycle.LifecycleView view, io.reactivex.Observable observable) {
        return new app.rx.ObservableWrapper(view, observable);
    }

    public static app.rx.ObservableWrapper bindView(app.lifecycle.LifecycleView view, io.reactivex.Observable observable) {
        return new app.rx.ObservableWrapper(view, observable);
    }
}

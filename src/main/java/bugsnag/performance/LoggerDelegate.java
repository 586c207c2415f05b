/*
 * Single instance built in the static initializer. Each call rejects a null message, then forwards
 * to the mutable static delegate, which starts as DefaultLogger.INSTANCE. Assigning delegate
 * changes the output for every caller that holds INSTANCE or Logger.instance.
 */
package bugsnag.performance;

import kotlin.jvm.internal.Intrinsics;
import logging.DefaultLogger;

// Forwards every call to the currently installed logger.
public final class LoggerDelegate implements Logger {
    public static final LoggerDelegate INSTANCE;
    public static Logger delegate;

    static {
        LoggerDelegate loggerDelegate = new LoggerDelegate();
        INSTANCE = loggerDelegate;
        delegate = DefaultLogger.INSTANCE;
    }

    @Override
    public final void d(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        delegate.d(msg);
    }

    @Override
    public final void error(String msg, Throwable th) {
        // Only msg is checked; th is passed on as given, null included.
        Intrinsics.checkNotNullParameter(msg, "msg");
        delegate.error(msg, th);
    }

    @Override
    public final void warn(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        delegate.warn(msg);
    }
}

package logging;

import android.util.Log;

import bugsnag.performance.Logger;

/** Logger used until another one is installed: writes to logcat under the tag "BugsnagPerformance". */
public final class DefaultLogger implements Logger {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public void d(String message) {
        Log.d("BugsnagPerformance", message);
    }

    @Override
    public void error(String message, Throwable e) {
        Log.e("BugsnagPerformance", message, e);
    }

    @Override
    public void warn(String message) {
        Log.w("BugsnagPerformance", message);
    }
}

package logging;

import android.util.Log;

import bugsnag.performance.Logger;

/** Logger used until another one is installed: writes to logcat under the tag "BugsnagPerformance". */
public final class DefaultLogger implements Logger {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public void d(String str) {
        Log.d("BugsnagPerformance", str);
    }

    @Override
    public void error(String str, Throwable th) {
        Log.e("BugsnagPerformance", str, th);
    }

    @Override
    public void warn(String str) {
        Log.w("BugsnagPerformance", str);
    }
}

package app.nativelib;

/** Reports a failed native library load to its callback. */
public final class ErrorReporter {
    public void report(Throwable error, Callback callback) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}

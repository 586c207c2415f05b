package app.nativelib;

/** Told about a failed native library load. */
public interface Callback {
    void onError(Throwable error);
}

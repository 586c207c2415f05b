package app.listener;

/** Told of a failure with its code (1 connectivity, 3 other). */
public interface ExceptionListener {
    void onFailure(int code, Exception e);
}

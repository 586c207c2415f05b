package fetch;

/** Result of a data fetch. */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Exception cause);
}

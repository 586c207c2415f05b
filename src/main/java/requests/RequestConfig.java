package requests;

/** Settings of a request. */
public final class RequestConfig {
    public Validator validator;
}

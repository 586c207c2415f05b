package requests;

import core.Request;

/** The request in flight, where its result goes and its result once kept. */
public final class RequestHolder {
    public Request currentRequest;
    public FetchCallback callback;
    public Object originalKey;
    public RequestConfig config;
    public Object result;
}

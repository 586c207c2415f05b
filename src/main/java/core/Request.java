package core;

import fetch.Session;

/** A fetch started for a source key. */
public final class Request {
    public final Object sourceKey;
    public final Session session;

    public Request(Object sourceKey, Session session) {
        this.sourceKey = sourceKey;
        this.session = session;
    }
}

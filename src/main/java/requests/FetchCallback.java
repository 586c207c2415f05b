/*
 * Receives a fetch's outcome: dispatchSuccess gets the result with its keys and the Session, and
 * dispatchError gets the cause.
 */
package requests;

import fetch.Session;

/** Receives the outcome of a fetch. */
public interface FetchCallback {
    void dispatch();

    void dispatchSuccess(Object sourceKey, Object result, Session session, Object key, Object originalKey);

    void dispatchError(Object originalKey, Exception cause, Session session, Object key);
}

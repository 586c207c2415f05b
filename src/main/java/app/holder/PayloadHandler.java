/*
 * Wraps a single Payload so it can be passed on to a handler.
 */
package app.holder;

import util.Payload;

/** Handler of a payload. */
public final class PayloadHandler {
    public final Payload payload;

    public PayloadHandler(Payload payload) {
        this.payload = payload;
    }
}

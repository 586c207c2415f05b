/*
 * Runnable carrying an owner, helper, payload and kind; running it appends the payload to the
 * helper under the name "payload", only when the helper is non-null and its type is 21.
 */
package app.status;

import app.compat.CompatHelper;

/** Delivers a payload (posted by Dispatcher.dispatchResult). */
public final class StatusHandler implements Runnable {
    public final Object owner;
    public final CompatHelper helper;
    public final Object payload;
    public final int kind;

    public StatusHandler(Object owner, CompatHelper helper, Object payload, int kind) {
        this.owner = owner;
        this.helper = helper;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper != null && helper.type == 21) {
            helper.appendParam(payload, "payload");
        }
    }
}

/*
 * When run, it adds its status to helper as the "status" parameter, but only if helper is non-null
 * and its type is 21; any other helper is left untouched.
 */
package app.notify;

import app.compat.CompatHelper;

/** Delivers a non-zero status (posted by Dispatcher.dispatchResult). */
public final class StatusNotifier implements Runnable {
    public final Object owner;
    public final CompatHelper helper;
    public final int status;
    public final int kind;

    public StatusNotifier(Object owner, CompatHelper helper, int status, int kind) {
        this.owner = owner;
        this.helper = helper;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (helper != null && helper.type == 21) {
            helper.appendParam(status, "status");
        }
    }
}

/*
 * Thin wrapper over Context receiver registration: the static register passes the filter and flags
 * straight to registerReceiver, while an instance unregisters through the context it was built
 * with.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers and unregisters broadcast receivers on a context. */
public final class ReceiverRegistrar {
    public final Context context;

    public ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    /**
     * Android throws IllegalArgumentException when the receiver is not registered on this context.
     */
    public void unregister(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}

package app.util2;

import android.content.BroadcastReceiver;

/** A receiver that knows the registrar it was registered through. */
public abstract class ReceiverHolder extends BroadcastReceiver {
    public ReceiverRegistrar owner;
}

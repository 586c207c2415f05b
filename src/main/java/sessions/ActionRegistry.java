package sessions;

import android.content.BroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

/** A receiver registered for the broadcast actions that are its keys (DispatchRunnable kind 20). */
public abstract class ActionRegistry extends BroadcastReceiver {
    public final Map<String, Object> actions = new HashMap<>();
}

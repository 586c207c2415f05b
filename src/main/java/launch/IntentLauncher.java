/*
 * Makes the explicit Intent that opens a RequestHandle's target activity, through one shared
 * instance.
 */
package launch;

import android.content.Context;
import android.content.Intent;

/** Makes the intent a request opens. */
public final class IntentLauncher {
    public static final IntentLauncher instance = new IntentLauncher();

    public Intent createIntent(Context context, RequestHandle handle) {
        // The intent names the handle's target class, so it opens exactly that activity from the
        // given context.
        return new Intent(context, handle.target);
    }
}

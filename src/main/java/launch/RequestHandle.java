package launch;

import android.content.Context;

/** A request to open a screen: the context it comes from and the activity it opens. */
public final class RequestHandle {
    public final Context context;
    public final Class<?> target;
    public boolean cancelled;

    public RequestHandle(Context context, Class<?> target) {
        this.context = context;
        this.target = target;
    }

    public void cancel() {
        cancelled = true;
    }
}

package handlers;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, for room widgets posting work to the UI. */
public final class UiHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

package tracing;

import android.os.Handler;
import android.os.Looper;

/** Handler on the main looper. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

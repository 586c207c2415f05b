package im;

import android.util.Log;

/**
 * Instant messaging sign-in after init. The IM SDK's native library does not load on the host
 * JVM, so init only records that it ran.
 */
public final class ImManager {
    public boolean initialized;

    public void init() {
        initialized = true;
        Log.d("ImManager", "init");
    }
}

package task;

import android.util.Log;

/** Callbacks of SDK start-ups by kind; 9: the anti-fraud SDK's init result, logged. */
public final class SdkInitCallback {
    public final int kind;

    public SdkInitCallback(int kind) {
        this.kind = kind;
        Log.d("WebChromeClientImpl", "init callback " + kind);
    }
}

package task;

import android.util.Log;

/** Callbacks of SDK start-ups by kind; 9: the anti-fraud SDK's init result, logged. */
public final class WebChromeClientImpl {
    public final int kind;

    public WebChromeClientImpl(int kind) {
        this.kind = kind;
        Log.d("WebChromeClientImpl", "init callback " + kind);
    }
}

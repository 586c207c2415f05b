package observer;

import android.os.Handler;
import android.os.Looper;

import app.loader.CursorLoader;

/**
 * Observer that CursorLoader registers on its cursor; a change is only noted, the loader has no reload to start.
 */
public final class ContentObserver extends android.database.ContentObserver {
    public final CursorLoader loader;

    public ContentObserver(CursorLoader loader) {
        super(new Handler(Looper.getMainLooper()));
        this.loader = loader;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }
}

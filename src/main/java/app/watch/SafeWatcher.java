package app.watch;

import app.net.BaseObserver;
import app.observer.SafeDetailPresenter;

/** Observer of SafeDetailPresenter's safe log request; no screen reads its result yet. */
public final class SafeWatcher extends BaseObserver {
    public final SafeDetailPresenter owner;
    public final int type;

    public SafeWatcher(SafeDetailPresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}

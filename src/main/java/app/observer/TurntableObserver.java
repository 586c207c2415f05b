package app.observer;

import app.net.BaseObserver;

/** Observer of TurntablePresenter: type 0 the VIP gift info, type 1 the gift check; no screen reads them yet. */
public final class TurntableObserver extends BaseObserver {
    public final TurntablePresenter owner;
    public final int type;

    public TurntableObserver(TurntablePresenter owner, int type) {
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

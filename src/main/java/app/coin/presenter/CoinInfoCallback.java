package app.coin.presenter;

import app.net.BaseObserver;

/** Observer of CoinInfoPresenter's gold customer request; no screen reads its result yet. */
public final class CoinInfoCallback extends BaseObserver {
    public final CoinInfoPresenter presenter;
    public final int type;

    public CoinInfoCallback(CoinInfoPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}

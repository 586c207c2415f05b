package app.coin.presenter;

import app.net.BaseObserver;
import com.quanelin.myframe.base.CheckPresenter;

/** Observer of the wallet presenters' requests (code 13 ItemPresenter's card bind, 14 RequestPresenter's withdraw log); no screen reads them yet. */
public final class PresenterObserver extends BaseObserver {
    public final CheckPresenter presenter;
    public final int code;

    public PresenterObserver(CheckPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}

package coin;

import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;

import app.net.BaseObserver;
import app.presenter.CountPresenter;
import app.presenter.StatusPresenter;
import app.response.GuardPurchaseResponse;
import app.result.GuardConfigListResponse;

/** Delivers a guard reply to OpenGuardActivity: 9 the offers (CountPresenter), 8 a purchase (StatusPresenter). */
public final class CoinResultCallback extends BaseObserver {
    public final Object owner;
    public final int kind;

    public CoinResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        if (kind == 9) {
            ((OpenGuardActivity) CountPresenter.getView1((CountPresenter) owner)).showGuards((GuardConfigListResponse) o);
        } else {
            ((OpenGuardActivity) StatusPresenter.getView1((StatusPresenter) owner)).showPurchase((GuardPurchaseResponse) o);
        }
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        Object view = kind == 9 ? CountPresenter.getView2((CountPresenter) owner) : StatusPresenter.getView2((StatusPresenter) owner);
        if (view != null) {
            ((OpenGuardActivity) view).showToast(msg);
        }
    }
}

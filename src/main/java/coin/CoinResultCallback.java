/*
 * Sends a guard reply on to OpenGuardActivity through the presenter that owns the request. Kind 9
 * treats owner as a GuardListPresenter and shows the offers. Any other kind treats it as a
 * GuardPurchasePresenter and shows the purchase result.
 */
package coin;

import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;

import app.net.BaseObserver;
import app.presenter.GuardListPresenter;
import app.presenter.GuardPurchasePresenter;
import app.response.GuardPurchaseResponse;
import app.result.GuardConfigListResponse;

/** Delivers a guard reply to OpenGuardActivity: 9 the offers (GuardListPresenter), 8 a purchase (GuardPurchasePresenter). */
public final class CoinResultCallback extends BaseObserver {
    public final Object owner;
    public final int kind;

    public CoinResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast of the payload follows the same kind test, so the reply type must match the
        // kind this callback was made with.
        if (kind == 9) {
            ((OpenGuardActivity) GuardListPresenter.getView1((GuardListPresenter) owner)).showGuards((GuardConfigListResponse) o);
        } else {
            ((OpenGuardActivity) GuardPurchasePresenter.getView1((GuardPurchasePresenter) owner)).showPurchase((GuardPurchaseResponse) o);
        }
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        // On failure the view is read through getView2 rather than getView1, and the toast is
        // skipped when it is null, so a request that fails after the screen is gone ends quietly.
        Object view = kind == 9 ? GuardListPresenter.getView2((GuardListPresenter) owner) : GuardPurchasePresenter.getView2((GuardPurchasePresenter) owner);
        if (view != null) {
            ((OpenGuardActivity) view).showToast(msg);
        }
    }
}

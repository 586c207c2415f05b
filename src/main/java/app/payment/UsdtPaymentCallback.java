/*
 * Passes USDT recharge replies from UsdtPaymentPresenter to USDTFragment, branching on
 * callbackType. Type 0 casts the body to UsdtPayResponse and calls showUsdtPayment, and any other
 * type casts it to UsdtListResponse and calls showUsdtList. Both failure branches end the same
 * way, with hideLoading. Like the success branches, they skip the view when the presenter's mView
 * is null.
 */
package app.payment;

import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;

import app.response.UsdtPayResponse;
import app.bean.UsdtListResponse;
import app.net.BaseObserver;

public final class UsdtPaymentCallback extends BaseObserver {
    // 0：loadUsdtList 的回调，其他：requestUsdtPayment 的回调
    public final int callbackType;
    public final UsdtPaymentPresenter presenter;

    public UsdtPaymentCallback(UsdtPaymentPresenter presenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object res) {
        if (callbackType == 0) {
            // The cast runs before the view check, so a body of another class throws
            // ClassCastException even when no view is attached.
            final UsdtPayResponse usdtPayResponse = (UsdtPayResponse) res;
            if (UsdtPaymentPresenter.viewToCheckOnStatusSuccess(presenter) == null) {
                return;
            }
            ((USDTFragment) UsdtPaymentPresenter.viewOnStatusSuccess(presenter)).showUsdtPayment(usdtPayResponse);
            return;
        }
        UsdtListResponse usdtListResponse = (UsdtListResponse) res;
        if (UsdtPaymentPresenter.viewToCheckOnPaymentSuccess(presenter) == null) {
            return;
        }
        ((USDTFragment) UsdtPaymentPresenter.viewOnPaymentSuccess(presenter)).showUsdtList(usdtListResponse);
    }

    @Override
    public final void onFailure(Throwable e, String desc) {
        // Only the accessor names differ between these branches: both return the same mView, both
        // call hideLoading, and desc is not used.
        if (callbackType != 0) {
            if (UsdtPaymentPresenter.viewToCheckOnPaymentFailure(presenter) == null) {
                return;
            }
            ((USDTFragment) UsdtPaymentPresenter.viewOnPaymentFailure(presenter)).hideLoading();
        } else {
            if (UsdtPaymentPresenter.viewToCheckOnStatusFailure(presenter) == null) {
                return;
            }
            ((USDTFragment) UsdtPaymentPresenter.viewOnStatusFailure(presenter)).hideLoading();
        }
    }
}

/*
 * Handles replies for VipPayPresenter on VIPPayFragment. For a pay order, a code of 0 marks the
 * fragment's payment as started and opens VIPPayActivity with the response data as the custom_url
 * extra. Any other code shows the server message as a toast. For a pay result, the body goes
 * straight to showVipPayResult. Every path reads the presenter's mView through a null-check
 * accessor first and returns without effect when it is null.
 */
package app.payment;

import android.content.Intent;

import com.quanelin.myframe.ui.activity.recharge.VIPPayActivity;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;

import app.response.VipPayResponse;
import app.response.VipPayResult;
import app.net.BaseObserver;

import app.util.ToastUtil;

/**
 * Delivers VIP pay outcomes from VipPayPresenter to VIPPayFragment. callbackType 0 handles the order,
 * and any other value handles the result.
 */
public final class VipPayCallback extends BaseObserver {
    // 0：支付下单的回调，其他：支付结果的回调
    public final int callbackType;
    public final VipPayPresenter presenter;

    public VipPayCallback(VipPayPresenter presenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object res) {
        if (callbackType == 0) {
            final VipPayResponse vipPayResponse = (VipPayResponse) res;
            if (VipPayPresenter.viewToCheckOnPaySuccess(presenter) == null) {
                return;
            }
            final VIPPayFragment fragment = (VIPPayFragment) VipPayPresenter.viewOnPaySuccess(presenter);
            // Loading is hidden before the code check, so it is cleared both when the activity
            // opens and when the error message is shown.
            fragment.hideLoading();
            if (vipPayResponse.getCode() == 0) {
                fragment.payStarted = Boolean.TRUE;
                // getData() must be non-null when code is 0, because its toString() value becomes
                // the custom_url extra.
                Intent intent = new Intent(fragment.getActivity(), VIPPayActivity.class);
                intent.putExtra("custom_url", vipPayResponse.getData().toString());
                fragment.startActivity(intent);
                return;
            }
            ToastUtil.showToast(vipPayResponse.getMsg());
            return;
        }
        VipPayResult vipPayResult = (VipPayResult) res;
        if (VipPayPresenter.viewToCheckOnResultSuccess(presenter) == null) {
            return;
        }
        ((VIPPayFragment) VipPayPresenter.viewOnResultSuccess(presenter)).showVipPayResult(vipPayResult);
    }

    @Override
    public final void onFailure(Throwable e, String desc) {
        // Both failure branches only hide loading, and neither the Throwable nor desc is shown to
        // the user.
        if (callbackType != 0) {
            if (VipPayPresenter.viewToCheckOnResultFailure(presenter) == null) {
                return;
            }
            ((VIPPayFragment) VipPayPresenter.viewOnResultFailure(presenter)).hideLoading();
        } else {
            if (VipPayPresenter.viewToCheckOnPayFailure(presenter) == null) {
                return;
            }
            ((VIPPayFragment) VipPayPresenter.viewOnPayFailure(presenter)).hideLoading();
        }
    }
}

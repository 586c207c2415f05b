/*
 * Routes the results of SellCoinPresenter's four requests to the attached SellCoinActivity. Type 0
 * is the bound card list, 1 the withdrawal-open check, 2 setting the withdrawal password, and any
 * other value the gold withdrawal. Depending on the request, success handlers update the
 * activity's withdrawOpen flag, show the server message as a toast or refresh recordAdapter. Only
 * type 0 checks the view for null. The other branches call getClass on it first, which throws
 * NullPointerException for a missing view before any field is touched.
 */
package app.coin.presenter;

import com.quanelin.myframe.ui.activity.market.SellCoinActivity;

import app.coin.view.SellCoinView;
import app.net.BaseObserver;

import app.util.ToastUtil;

import app.common.BaseResponse;
import app.response.GoldBindCardListResponse;
import model.BooleanResponse;
import model.OrderResponse;

public final class SellCoinCallback extends BaseObserver {
    // Selects which presenter request this callback handles.
    public final int type;
    public final SellCoinPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        switch (this.type) {
            case 0:
                GoldBindCardListResponse sellCoinResponse = (GoldBindCardListResponse) response;
                if (SellCoinPresenter.bindCardListViewToCheck(presenter) != null) {
                    ((SellCoinActivity) SellCoinPresenter.bindCardListView(presenter)).showSellResult(sellCoinResponse);
                    return;
                }
                return;
            case 1:
                BooleanResponse withdrawal = (BooleanResponse) response;
                // Here withdrawOpen follows the server's answer, unlike type 2, which forces it to
                // true.
                SellCoinActivity activity = (SellCoinActivity) SellCoinPresenter.withdrawalOpenView(presenter);
                activity.getClass();
                // Code 0 means success here; any other code leaves withdrawOpen unchanged and
                // shows nothing.
                if (withdrawal.getCode() == 0) {
                    activity.withdrawOpen = withdrawal.isData();
                    return;
                }
                return;
            case 2:
                BaseResponse password = (BaseResponse) response;
                SellCoinActivity activity2 = (SellCoinActivity) SellCoinPresenter.withdrawalPasswordView(presenter);
                activity2.getClass();
                // On code 0 the flag is set without asking the server again and the record list
                // reloads; on any other code only the message is shown.
                if (password.getCode() == 0) {
                    activity2.withdrawOpen = true;
                    ToastUtil.show(password.getMsg());
                    activity2.recordAdapter.refresh();
                    return;
                }
                ToastUtil.show(password.getMsg());
                return;
            default:
                OrderResponse orderResponse = (OrderResponse) response;
                SellCoinActivity sellCoinActivity = (SellCoinActivity) SellCoinPresenter.withdrawGoldView(presenter);
                sellCoinActivity.getClass();
                // This branch treats 200, not 0, as success; both outcomes show the message and
                // refresh the record list.
                if (orderResponse.getCode() == 200) {
                    ToastUtil.show(orderResponse.getMsg());
                    sellCoinActivity.recordAdapter.refresh();
                    return;
                }
                ToastUtil.show(orderResponse.getMsg());
                sellCoinActivity.recordAdapter.refresh();
                return;
        }
    }

    @Override
    public final void onFailure(Throwable e, String msg) {
        // Failures make no visible change; branches 1 to 3 cast the view without a null check, so
        // a missing view throws here.
        switch (this.type) {
            case 0:
                if (SellCoinPresenter.bindCardListErrorViewToCheck(presenter) != null) {
                    ((SellCoinView) SellCoinPresenter.bindCardListErrorView(presenter)).getClass();
                    return;
                }
                return;
            case 1:
                ((SellCoinView) SellCoinPresenter.withdrawalOpenErrorView(presenter)).getClass();
                return;
            case 2:
                ((SellCoinView) SellCoinPresenter.withdrawalPasswordErrorView(presenter)).getClass();
                return;
            default:
                ((SellCoinView) SellCoinPresenter.withdrawGoldErrorView(presenter)).getClass();
                return;
        }
    }

    public SellCoinCallback(SellCoinPresenter presenter, int input) {
        super();
        this.type = input;
        this.presenter = presenter;
    }
}

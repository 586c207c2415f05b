/*
 * Handles two WithdrawalCardPresenter requests for a WithdrawalCardFragment: type 0 shows the card
 * list, and any other value treats the result as an action reply. For an action reply it ends
 * loading, reloads the cards when the code is 0, and shows the server message in both outcomes. A
 * failure of either kind only dismisses loading.
 */
package app.observer;

import app.response.BindCardListResponse;
import app.response.EmptyResponse;
import app.net.BaseObserver;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;

public final class WithdrawalCardObserver extends BaseObserver {
    /* 0: card list request, otherwise the card action request */
    public final int type;
    public final WithdrawalCardPresenter owner;

    @Override
    public final void onFailure(Throwable th, String str) {
        switch (this.type) {
            case 0:
                ((WithdrawalCardFragment) WithdrawalCardPresenter.viewForCardsFailure(this.owner)).dismissLoading();
                return;
            default:
                ((WithdrawalCardFragment) WithdrawalCardPresenter.viewForActionFailure(this.owner)).dismissLoading();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        WithdrawalCardPresenter withdrawalCardPresenter = this.owner;
        switch (i) {
            case 0:
                BindCardListResponse cardResponse = (BindCardListResponse) obj;
                ((WithdrawalCardFragment) WithdrawalCardPresenter.viewForCardsSuccess(withdrawalCardPresenter)).showData(cardResponse);
                return;
            default:
                EmptyResponse commonResponse = (EmptyResponse) obj;
                // The view is cast to WithdrawalCardFragment but held as BaseMvpFragment, which is
                // enough for dismissLoading and for the presenter field used below.
                BaseMvpFragment withdrawalCardFragment = (WithdrawalCardFragment) WithdrawalCardPresenter.viewForActionSuccess(withdrawalCardPresenter);
                withdrawalCardFragment.dismissLoading();
                if (commonResponse.getCode() == 0) {
                    // reload the card list after a successful action
                    ((WithdrawalCardPresenter) withdrawalCardFragment.presenter).loadCards();
                    ToastUtil.showToast(commonResponse.getMsg());
                    return;
                } else {
                    // A non-zero code keeps the current list and only shows the message.
                    ToastUtil.showToast(commonResponse.getMsg());
                    return;
                }
        }
    }

    public WithdrawalCardObserver(WithdrawalCardPresenter withdrawalCardPresenter, int i) {
        super();
        this.type = i;
        this.owner = withdrawalCardPresenter;
    }
}

/*
 * Routes the results of BuyCoinPresenter's two requests back to the attached screen. The presenter
 * builds one instance per request, passing 0 for loadPayDetail and 1 for payGold. The stored type
 * then picks the branch in onSuccess and onFailure, and every value other than 0 takes the payGold
 * branch. Each success branch reads the view through the presenter's static accessors and does
 * nothing when it is null.
 */
package app.coin.presenter;

import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;

import app.coin.view.BuyCoinView;
import app.net.BaseObserver;

import model.OrderResponse;
import app.response.GoldPayDetailResponse;

public final class BuyCoinCallback extends BaseObserver {
    // Selects which presenter request this callback handles.
    public final int type;
    /**
     * The view is read from this presenter when the response arrives, not when the request is
     * sent.
     */
    public final BuyCoinPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        switch (this.type) {
            case 0:
                GoldPayDetailResponse buyCoinResponse = (GoldPayDetailResponse) response;
                // The null check guards the cast below; a non-null view that is not a
                // BuyCoinActivity throws ClassCastException.
                if (BuyCoinPresenter.payDetailViewToCheck(presenter) != null) {
                    ((BuyCoinActivity) BuyCoinPresenter.payDetailView(presenter)).showBuyResult(buyCoinResponse);
                    return;
                }
                return;
            default:
                OrderResponse orderResponse = (OrderResponse) response;
                // Every non-zero type lands here and expects an OrderResponse.
                if (BuyCoinPresenter.payGoldViewToCheck(presenter) != null) {
                    ((BuyCoinActivity) BuyCoinPresenter.payGoldView(presenter)).showOrderResult(orderResponse);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable e, String msg) {
        // Failure makes no visible change: each branch only casts the view to BuyCoinView and
        // calls getClass on it.
        switch (this.type) {
            case 0:
                if (BuyCoinPresenter.payDetailErrorViewToCheck(presenter) != null) {
                    ((BuyCoinView) BuyCoinPresenter.payDetailErrorView(presenter)).getClass();
                    return;
                }
                return;
            default:
                if (BuyCoinPresenter.payGoldErrorViewToCheck(presenter) != null) {
                    ((BuyCoinView) BuyCoinPresenter.payGoldErrorView(presenter)).getClass();
                    return;
                }
                return;
        }
    }

    public BuyCoinCallback(BuyCoinPresenter presenter, int input) {
        super();
        this.type = input;
        this.presenter = presenter;
    }
}

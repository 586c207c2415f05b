/*
 * Receives the gold customer reply for CoinInfoPresenter. When the presenter still has its view,
 * it casts that view to MarketActivity and shows the customer service. The failure path does
 * nothing.
 */
package app.coin.presenter;

import com.quanelin.myframe.ui.activity.market.MarketActivity;

import app.net.BaseObserver;
import app.response.GoldCustomerResponse;

/** Observer of CoinInfoPresenter's gold customer request: the market screen shows the customer service. */
public final class CoinInfoCallback extends BaseObserver {
    public final CoinInfoPresenter presenter;
    public final int type;

    public CoinInfoCallback(CoinInfoPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
    }

    @Override
    public void onSuccess(Object response) {
        // The view is looked up once to check it and again to use it; the check skips delivery
        // after the view has gone.
        if (CoinInfoPresenter.goldCustomerViewToCheck(presenter) != null) {
            ((MarketActivity) CoinInfoPresenter.goldCustomerView(presenter)).showCustomer((GoldCustomerResponse) response);
        }
    }
}

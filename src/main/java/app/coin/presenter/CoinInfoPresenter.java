/*
 * Loads the gold customer data for the attached view when a token is stored. loadCoinInfo follows
 * the same guard-then-subscribe chain as the other coin presenters and subscribes a
 * CoinInfoCallback with type 0. The four static accessors all return mView for that callback to
 * use.
 */
package app.coin.presenter;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.ApiClient;
import app.view.Attachable;

import app.util2.InstrumentationFormat;

import com.quanelin.myframe.base.CheckPresenter;

import prefs.PreferenceHelper;

import app.lifecycle.LifecycleView;

import model.AppInfo;

import app.lifecycle.BoundObservable;

import app.rx.ContentResolverQuery;

public final class CoinInfoPresenter extends CheckPresenter {
    public final void loadCoinInfo() {
        String token = PreferenceHelper.getInstance().getString("token");
        // A missing Retrofit instance, view or token ends the call with no request and no
        // callback.
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, api
                .getGoldCustomer()
                .compose(ContentResolverQuery.transformer)))
                .subscribe(new CoinInfoCallback(this, 0));
    }

    public static Attachable goldCustomerView(CoinInfoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable goldCustomerErrorViewToCheck(CoinInfoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable goldCustomerViewToCheck(CoinInfoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable goldCustomerErrorView(CoinInfoPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Both arguments are ignored.
     */
    @Override
    public final void onUpdate(int i, AppInfo appInfo) {}
}

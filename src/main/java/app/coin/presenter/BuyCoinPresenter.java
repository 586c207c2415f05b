/*
 * Sends the two coin-purchase requests, pay detail and gold payment, and hands each response to a
 * BuyCoinCallback. Both request methods share one pattern. Each reads the stored token and returns
 * quietly if Retrofit, the view or the token is missing. Otherwise it creates an ApiService,
 * composes the call with ContentResolverQuery.transformer, passes it with mView to
 * InstrumentationFormat.bind and subscribes the callback. The static accessors all return the same
 * mView so the callback can reach it: the ToCheck ones serve its null checks and the others the
 * cast that follows.
 */
package app.coin.presenter;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.OrderRequest;
import app.request.WithdrawRequest;
import app.view.Attachable;

import app.util2.InstrumentationFormat;

import com.quanelin.myframe.base.CheckPresenter;

import prefs.PreferenceHelper;

import app.lifecycle.LifecycleView;

import model.AppInfo;

import app.lifecycle.BoundObservable;

import app.rx.ContentResolverQuery;

public final class BuyCoinPresenter extends CheckPresenter {
    public final void loadPayDetail(OrderRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        // All three must hold; otherwise no request is made and no callback fires, so the view
        // gets no response at all. The token is only checked here and is not passed to the
        // request.
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // A new ApiService is created on each call from the current Retrofit instance.
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, api
                .getGoldPayDetail(request)
                .compose(ContentResolverQuery.transformer)))
                .subscribe(new BuyCoinCallback(this, 0));
    }

    /**
     * Same guards and chain as loadPayDetail, but the callback gets type 1, so its OrderResponse
     * goes to showOrderResult.
     */
    public final void payGold(WithdrawRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, api
                .payGold(request)
                .compose(ContentResolverQuery.transformer)))
                .subscribe(new BuyCoinCallback(this, 1));
    }

    public static Attachable payGoldErrorViewToCheck(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payDetailView(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payDetailErrorViewToCheck(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payGoldViewToCheck(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payDetailViewToCheck(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payGoldView(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payGoldErrorView(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable payDetailErrorView(BuyCoinPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Both arguments are ignored; this presenter reacts to no updates.
     */
    @Override
    public final void onUpdate(int i, AppInfo appInfo) {}
}

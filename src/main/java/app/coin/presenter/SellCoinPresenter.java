/*
 * Sends the four requests of the coin-selling screen and hands each response to a SellCoinCallback
 * whose type matches the request: 0 bound card list, 1 withdrawal open, 2 withdrawal password, 3
 * gold withdrawal. Every method creates an ApiService, composes the call with
 * ContentResolverQuery.transformer, passes it with mView to InstrumentationFormat.bind and
 * subscribes the callback. Only loadBindCardList also requires a view and a stored token. The
 * other three need just a Retrofit instance, so they may pass a null mView to bind. The static
 * accessors all return the same mView for the callback.
 */
package app.coin.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.WithdrawRequest;
import app.view.Attachable;

import app.util2.InstrumentationFormat;

import com.quanelin.myframe.base.CheckPresenter;

import prefs.PreferenceHelper;

import app.lifecycle.LifecycleView;

import model.AppInfo;
import app.common.BaseResponse;
import model.BooleanResponse;
import model.OrderResponse;
import app.response.WithdrawalPassRequest;

import app.lifecycle.BoundObservable;

import app.rx.ContentResolverQuery;

public final class SellCoinPresenter extends CheckPresenter {
    /**
     * Checks whether withdrawal is open, handled by callback type 1. Unlike loadBindCardList, it
     * checks neither the view nor the token before sending.
     */
    public final void loadWithdrawalOpen() {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Observable<BooleanResponse> observable = api
                .isWithdrawalOpen()
                .compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, observable))
                .subscribe(new SellCoinCallback(this, 1));
    }

    /**
     * Only Retrofit is checked, as in loadWithdrawalOpen; a response with code 0 marks withdrawal
     * as open and refreshes the record list.
     */
    public final void setWithdrawalPassword(WithdrawalPassRequest request) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Observable<BaseResponse> observable = api
                .setWithdrawalPassword(request)
                .compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, observable))
                .subscribe(new SellCoinCallback(this, 2));
    }

    /**
     * Only Retrofit is checked; callback type 3 shows the response message and refreshes the
     * record list whatever the code.
     */
    public final void withdrawGold(WithdrawRequest request) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        Observable<OrderResponse> observable = api
                .withdrawGold(request)
                .compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, observable))
                .subscribe(new SellCoinCallback(this, 3));
    }

    /**
     * This is the only request here that also needs a view and a non-empty token; if any check
     * fails, no request is sent and the card list is never shown.
     */
    public final void loadBindCardList() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        ((BoundObservable) InstrumentationFormat.bind((LifecycleView) mView, api
                .getGoldBindCardList()
                .compose(ContentResolverQuery.transformer)))
                .subscribe(new SellCoinCallback(this, 0));
    }

    /**
     * The error accessors serve SellCoinCallback.onFailure; like the others, they return mView
     * unchanged.
     */
    public static Attachable withdrawGoldErrorView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable withdrawalPasswordView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable bindCardListView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable bindCardListErrorViewToCheck(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable withdrawalOpenView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable withdrawGoldView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable bindCardListViewToCheck(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable withdrawalOpenErrorView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable withdrawalPasswordErrorView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable bindCardListErrorView(SellCoinPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Both arguments are ignored.
     */
    @Override
    public final void onUpdate(int i, AppInfo appInfo) {}
}

/*
 * Presenter that issues three Retrofit requests (bank list, card binding and binding hint) and
 * routes each reply to its view through ResultCallback. Each request creates an ApiService from
 * the shared Retrofit instance, applies the common ContentResolverQuery transformer and binds the
 * stream to mView through InstrumentationFormat. It then subscribes a ResultCallback tagged 0, 1
 * or 2, so the callback knows which result type and view method to use. The static accessors let
 * ResultCallback read mView at the moment a reply arrives.
 */
package app.presenter2;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.BankCardInfo;
import app.util2.InstrumentationFormat;
import app.view.Attachable;

import com.quanelin.myframe.base.CheckPresenter;

import model.AppInfo;

import app.contract.ViewContract;

import app.rx.ContentResolverQuery;

import app.lifecycle.BoundObservable;

public final class HomePresenter extends CheckPresenter {

    public HomePresenter() {
    }

    /**
     * Uses ResultCallback code 1, which expects an ItemResult on success.
     */
    public final void bindCard(BankCardInfo cardInfo) {

        // Without a Retrofit instance the request is skipped and the view gets no callback at all.
        if (ApiClient.getRetrofit() == null) return;
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.bindCard(cardInfo).compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bindView((ViewContract) mView, observable)).subscribe(new ResultCallback(this, 1));
    }

    /**
     * Code 2 falls into ResultCallback's default branch, which expects a DetailResult.
     */
    public final void loadBindCardHint() {
        if (ApiClient.getRetrofit() == null) return;

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getBindCardHint().compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bindView((ViewContract) mView, observable)).subscribe(new ResultCallback(this, 2));
    }

    public final void loadBankList() {
        if (ApiClient.getRetrofit() == null) return;
        // Only this request also skips when mView is null; the other two bind to mView even if it
        // is null.
        if (mView == null) return;

        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable apiRetObservable = apiService.getBankList().compose(ContentResolverQuery.transformer);

        ((BoundObservable) InstrumentationFormat.bindView((ViewContract) mView, apiRetObservable)).subscribe(new ResultCallback(this, 0));
    }

    /**
     * Each accessor returns mView as it is when called, not as it was when the request started.
     */
    public static Attachable viewForHistoryError(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForBind(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForHint(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForHistory(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForHintError(HomePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForBindError(HomePresenter presenter) {
        return presenter.mView;
    }

    /**
     * Does nothing, because replies reach the view through ResultCallback instead.
     */
    @Override
    public final void onUpdate(int code, AppInfo resultEntry) {

    }
}

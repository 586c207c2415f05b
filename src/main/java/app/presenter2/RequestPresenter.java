/*
 * Presenter with one request: it fetches withdrawal log entries for a paged query and routes the
 * reply through a PresenterObserver built with this presenter and 14. The request uses an
 * ApiService from the shared Retrofit instance and the ContentResolverQuery transformer, and is
 * bound to mView before subscribing. The static accessors return mView at call time.
 */
package app.presenter2;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.PageQueryRequest;
import app.util2.InstrumentationFormat;
import app.view.Attachable;

import app.coin.presenter.PresenterObserver;

import com.quanelin.myframe.base.CheckPresenter;

import model.AppInfo;

import app.contract.ViewContract;

import app.rx.ContentResolverQuery;

import app.lifecycle.BoundObservable;

public final class RequestPresenter extends CheckPresenter {

    public final void loadData(PageQueryRequest request) {


        // No Retrofit instance means no request and no callback; mView is bound even if it is
        // null.
        if (ApiClient.getRetrofit() == null) return;
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getWithdrawLog(request).compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bindView((ViewContract) mView, observable)).subscribe(new PresenterObserver(this, 14));

    }

    public static Attachable viewForError(RequestPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(RequestPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForResult(RequestPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailure(RequestPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int flag, AppInfo updateEntry) {

    }
}

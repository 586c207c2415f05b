/*
 * Presenter with one request: it sends card details to the bind-card endpoint and routes the reply
 * through a PresenterObserver built with this presenter and 13. The call creates an ApiService
 * from the shared Retrofit instance, applies the ContentResolverQuery transformer and binds the
 * stream to mView before subscribing. The four static accessors return mView as it is when called,
 * for use outside the class.
 */
package app.presenter2;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.BankCardInfo;
import app.util2.InstrumentationFormat;
import app.view.Attachable;

import app.coin.presenter.PresenterObserver;

import com.quanelin.myframe.base.CheckPresenter;

import model.AppInfo;

import app.contract.ViewContract;

import app.rx.ContentResolverQuery;

import app.lifecycle.BoundObservable;

public final class ItemPresenter extends CheckPresenter {

    public final void loadItem(BankCardInfo cardInfo) {


        // No Retrofit instance means no request and no callback, and unlike loadBankList this
        // method does not check for a null mView.
        if (ApiClient.getRetrofit() == null) return;
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // HomePresenter.bindCard uses the same endpoint, but its result goes through
        // ResultCallback instead.
        Observable observable = apiService.bindCard(cardInfo).compose(ContentResolverQuery.transformer);
        ((BoundObservable) InstrumentationFormat.bindView((ViewContract) mView, observable)).subscribe(new PresenterObserver(this, 13));

    }

    public static Attachable viewForError(ItemPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(ItemPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForResult(ItemPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailure(ItemPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Empty, so updates through this hook change nothing here.
     */
    @Override
    public final void onUpdate(int key, AppInfo resultEntry) {

    }
}

/*
 * Sends the withdrawal-card requests through the Retrofit ApiService. Each request is composed
 * with ContentResolverQuery.transformer, passed with the view to
 * InstrumentationFormat.bindLifecycle, and then subscribed by a WithdrawalCardObserver. Each
 * public request does nothing, and no callback runs, when Retrofit or the view is null, so a call
 * made before a view is attached is dropped. The four static accessors return presenter.mView as
 * it is at the moment of the call.
 */
package app.observer;

import io.reactivex.Observable;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.BankCardInfo;
import app.request.WithdrawRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Loads the bound withdrawal cards through WithdrawalCardObserver type 0; the card actions (make a card the
 * default one, withdraw to it) use type 1, which reloads the cards on success.
 */
public final class WithdrawalCardPresenter extends CheckPresenter {

    public final void loadCards() {
        // The view is cast to ContentSink below, so an attached view of any other type throws
        // ClassCastException.
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getBindCardList().compose(ContentResolverQuery.transformer)).subscribe(new WithdrawalCardObserver(this, 0));
        }
    }

    public final void setDefault(BankCardInfo card) {
        if (ApiClient.getRetrofit() != null && mView != null) {
            act(ApiClient.getRetrofit().create(ApiService.class).setBindCard(card));
        }
    }

    public final void withdraw(WithdrawRequest request) {
        if (ApiClient.getRetrofit() != null && mView != null) {
            act(ApiClient.getRetrofit().create(ApiService.class).withdrawToBankCard(request));
        }
    }

    /**
     * Shared by setDefault and withdraw so that both replies reach WithdrawalCardObserver under
     * the same type.
     */
    private void act(Observable observable) {
        InstrumentationFormat.bindLifecycle((ContentSink) mView, observable.compose(ContentResolverQuery.transformer)).subscribe(new WithdrawalCardObserver(this, 1));
    }

    public static Attachable viewForCardsSuccess(WithdrawalCardPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForCardsFailure(WithdrawalCardPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForActionSuccess(WithdrawalCardPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForActionFailure(WithdrawalCardPresenter presenter) {
        return presenter.mView;
    }
}

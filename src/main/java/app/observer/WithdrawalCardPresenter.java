package app.observer;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.rx.SubscribeTarget;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Loads the bound withdrawal cards through WithdrawalCardObserver type 0 (card actions use the other type). */
public final class WithdrawalCardPresenter extends CheckPresenter {

    public final void loadCards() {
        if (ApiClient.getRetrofit() != null && mView != null) {
            ((SubscribeTarget) InstrumentationFormat.bindLifecycle((ContentSink) mView, ((ApiService) ApiClient.getRetrofit().create(ApiService.class)).getBindCardList().compose(ContentResolverQuery.transformer))).subscribe(new WithdrawalCardObserver(this, 0));
        }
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

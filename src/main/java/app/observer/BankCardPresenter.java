/*
 * Requests the bound-card list and hands the response to a MineResultObserver of type 0. That
 * observer sends a success to BankCardView.showBankCards and a failure to BankCardView.httpError.
 * The static accessors let it read the protected mView field; each one returns that same field, so
 * the Check and plain variants differ only in where they are called.
 */
package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

public final class BankCardPresenter extends CheckPresenter {

    public final void loadBankCards() {
        // With no Retrofit instance the request is skipped, and the view gets no callback at all.
        if (ApiClient.getRetrofit() != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getBindCardList().compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 0));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForSuccess(BankCardPresenter bankCardPresenter) {
        return bankCardPresenter.mView;
    }

    public static Attachable viewForFailureCheck(BankCardPresenter bankCardPresenter) {
        return bankCardPresenter.mView;
    }

    public static Attachable viewForSuccessCheck(BankCardPresenter bankCardPresenter) {
        return bankCardPresenter.mView;
    }

    public static Attachable viewForFailure(BankCardPresenter bankCardPresenter) {
        return bankCardPresenter.mView;
    }

    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}

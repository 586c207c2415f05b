package app.observer;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.BoxPasswordRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Sends the safe box account request (with an amount and the password it moves that much out of the box); the
 * reply reaches the view through MineResultObserver type 5.
 */
public final class SafeOutPresenter extends CheckPresenter {

    public final void loadAccount(BoxPasswordRequest request) {
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getBoxAccount(request).compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 5));
        }
    }

    public static Attachable viewForFailure(SafeOutPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(SafeOutPresenter presenter) {
        return presenter.mView;
    }
}

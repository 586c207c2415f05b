/*
 * Both requests go through Retrofit, are bound to the view's lifecycle and report to a
 * MineResultObserver of type 4. The static accessors let that observer reach the attached view.
 */
package app.observer;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.AddAccountRequest;
import app.request.BoxPasswordRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Loads the safe box account and moves money into the box; both reach the view through MineResultObserver type 4. */
public final class SafeIntoPresenter extends CheckPresenter {

    public final void loadAccount() {
        // Nothing is sent unless Retrofit exists and a view is attached, because the view both
        // bounds the request's lifetime and receives the result.
        if (ApiClient.getRetrofit() != null && mView != null) {
            // The lookup is sent with a new default BoxPasswordRequest, while SafeOutPresenter
            // passes one that it builds.
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getBoxAccount(new BoxPasswordRequest()).compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 4));
        }
    }

    public final void moveIn(AddAccountRequest request) {
        if (ApiClient.getRetrofit() != null && mView != null) {
            // This call uses observer type 4 just as loadAccount does, so the observer gets the
            // same type value for a move-in reply as for a lookup reply.
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).addBox(request).compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 4));
        }
    }

    public static Attachable viewForFailure(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(SafeIntoPresenter presenter) {
        return presenter.mView;
    }
}

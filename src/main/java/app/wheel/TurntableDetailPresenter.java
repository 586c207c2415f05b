/*
 * Requests a page of wheel history through the shared Retrofit client, ties the call to the
 * attached view's lifecycle and subscribes a MineResultObserver of type 11. The four static
 * accessors all return mView, which may be null, so the observer can reach the presenter's current
 * view.
 */
package app.wheel;

import app.view.Attachable;
import app.api.ApiService;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MineResultObserver;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.request.WheelRequest;
import com.quanelin.myframe.base.CheckPresenter;

/** Wheel winners' records; results reach TurntableDetailFragment through MineResultObserver type 11. */
public final class TurntableDetailPresenter extends CheckPresenter {

    /** Asks one page of the wheel history; the reply goes to MineResultObserver type 11. */
    public final void loadHistory(WheelRequest request) {
        // Nothing is sent when getRetrofit returns null or no view is attached, so such a call is
        // dropped without any callback.
        if (ApiClient.getRetrofit() != null && mView != null) {
            // mView is cast to LifecycleView, so any view attached to this presenter must
            // implement it; the request passes through ContentResolverQuery.transformer before it
            // is wrapped.
            InstrumentationFormat.attach((LifecycleView) mView, ApiClient.getRetrofit().create(ApiService.class).getWheelHistory(request)
                    .compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 11));
        }
    }

    public static Attachable viewForFailure(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }
}

/*
 * Requests the agent recharge account page through ApiService. The reply is composed with
 * ContentResolverQuery.transformer and attached to the view before the observer subscribes.
 */
package app.payment;

import app.view.Attachable;
import app.api.ApiService;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MineResultObserver;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import com.quanelin.myframe.base.CheckPresenter;

/** Agent recharge accounts; results reach PersonFragment through MineResultObserver type 9. */
public final class PersonPresenter extends CheckPresenter {

    /** Asks the agent accounts; the reply goes to MineResultObserver type 9. */
    public final void loadAccounts() {
        // Nothing is sent, and no callback runs, when Retrofit or the view is null.
        if (ApiClient.getRetrofit() != null && mView != null) {
            // The view must be a LifecycleView for this cast.
            InstrumentationFormat.attach((LifecycleView) mView, ApiClient.getRetrofit().create(ApiService.class).getRechargeAccountPage()
                    .compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 9));
        }
    }

    /**
     * Both accessors return the current view, which is null when none is attached.
     */
    public static Attachable viewForFailure(PersonPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(PersonPresenter presenter) {
        return presenter.mView;
    }
}

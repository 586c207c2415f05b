/*
 * Requests one page of offline recharge records, sending the caller's RechargeLogRequest as given.
 * The reply is composed with ContentResolverQuery.transformer and attached to the view before the
 * observer subscribes.
 */
package app.payment;

import app.view.Attachable;
import app.api.ApiService;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MineResultObserver;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.request.RechargeLogRequest;
import com.quanelin.myframe.base.CheckPresenter;

/** Offline (bank transfer, USDT) recharge records; results reach UnlineRechargeFragment through MineResultObserver type 10. */
public final class UnlineRechargePresenter extends CheckPresenter {

    /** Asks one page of the offline records; the reply goes to MineResultObserver type 10. */
    public final void loadRecords(RechargeLogRequest request) {
        // Skipped without any callback when Retrofit or the view is null, so a page asked for
        // before a view is attached is lost.
        if (ApiClient.getRetrofit() != null && mView != null) {
            // The view must be a LifecycleView for this cast.
            InstrumentationFormat.attach((LifecycleView) mView, ApiClient.getRetrofit().create(ApiService.class).getRechargeLog(request)
                    .compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 10));
        }
    }

    /**
     * Each of the four accessors returns presenter.mView unchanged, which is null when no view is
     * attached.
     */
    public static Attachable viewForFailure(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }
}

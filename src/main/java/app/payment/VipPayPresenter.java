/*
 * Sends the two VIP pay requests through ApiService: the deposit order with the caller's amount,
 * and a pay login that takes no arguments. Each request is composed with
 * ContentResolverQuery.transformer and bound to the view through
 * InstrumentationFormat.bindLifecycle. It is then subscribed by a VipPayCallback whose type tells
 * the two replies apart. All eight static accessors return the same presenter.mView.
 */
package app.payment;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.VipPayDepositRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** VIP pay presenter: the deposit order goes to VipPayCallback type 0, the pay login result to type 1. */
public final class VipPayPresenter extends CheckPresenter {

    public final void payDeposit(VipPayDepositRequest request) {
        // Nothing is sent, and no callback runs, when Retrofit or the view is null; the view must
        // be a ContentSink for the cast.
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).payVipDeposit(request).compose(ContentResolverQuery.transformer)).subscribe(new VipPayCallback(this, 0));
        }
    }

    public final void loadResult() {
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).loginVipPay().compose(ContentResolverQuery.transformer)).subscribe(new VipPayCallback(this, 1));
        }
    }

    /**
     * Each accessor reads the view at the moment of the call, so a read after detach gives null.
     */
    public static Attachable viewToCheckOnPaySuccess(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnPaySuccess(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnPayFailure(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnPayFailure(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnResultSuccess(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnResultSuccess(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnResultFailure(VipPayPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnResultFailure(VipPayPresenter presenter) {
        return presenter.mView;
    }
}

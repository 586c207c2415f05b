/*
 * Starts the USDT list and USDT recharge requests and feeds each reply to a UsdtPaymentCallback,
 * whose type argument picks the handling branch. Each request method returns without sending when
 * ApiClient has no Retrofit instance. Otherwise it builds the ApiService call, composes
 * ContentResolverQuery.transformer, attaches it to mView as a LifecycleView, and subscribes. The
 * eight static accessors all return the inherited mView so the callback can reach it.
 */
package app.payment;

import io.reactivex.Observable;

import app.api.ApiService;
import model.AppInfo;
import app.dispose.AutoDisposeObservable;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.request.RechargeRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;

import com.quanelin.myframe.base.CheckPresenter;

/* USDT充值相关请求，结果由 UsdtPaymentCallback 交给 USDTFragment */
public final class UsdtPaymentPresenter extends CheckPresenter {

    /**
     * Sends rechargeUsdt with the request and subscribes with type 1, which lands in the
     * callback's non-zero branch.
     */
    public final void requestUsdtPayment(RechargeRequest rechargeRequest) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).rechargeUsdt(rechargeRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new UsdtPaymentCallback(this, 1));
    }

    /**
     * Takes no request body: getUsdtList is called without arguments, and its reply is subscribed
     * with type 0.
     */
    public final void loadUsdtList() {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getUsdtList()
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new UsdtPaymentCallback(this, 0));
    }

    /* 以下方法供回调类读取 mView */
    public static Attachable viewToCheckOnPaymentFailure(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnStatusSuccess(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnStatusFailure(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnPaymentSuccess(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnStatusSuccess(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnPaymentSuccess(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnPaymentFailure(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnStatusFailure(UsdtPaymentPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Empty override, so onUpdate has no effect on this presenter.
     */
    @Override
    public final void onUpdate(int what, AppInfo appInfo) {
    }
}

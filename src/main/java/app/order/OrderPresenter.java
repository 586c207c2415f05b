/*
 * Sends the order page's three network calls and routes each reply through an OrderListCallback,
 * whose type number selects the fragment method that receives it. Every request method skips the
 * call when ApiClient.getRetrofit() returns null. Otherwise it builds the ApiService call,
 * composes ContentResolverQuery.transformer, attaches it to mView cast to LifecycleView, and
 * subscribes. The numbers passed here must match the callback's switch: 0 detail, 1 list, 2
 * confirmation. The twelve static accessors each return the inherited mView, so the callback can
 * reach it for both its null check and its call.
 */
package app.order;

import io.reactivex.Observable;

import app.api.ApiService;
import model.AppInfo;
import app.dispose.AutoDisposeObservable;
import app.net.ApiClient;
import app.request.MoneyFilterRequest;
import app.request.OrderRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.lifecycle.LifecycleView;
import app.view.Attachable;

import com.quanelin.myframe.base.CheckPresenter;

/* 订单页请求，结果由 OrderListCallback 交给 OrderFragment */
public final class OrderPresenter extends CheckPresenter {

    /**
     * Posts getGoldReceipt with type 2, which falls into the callback's default branch and reaches
     * showOrderCancel on success.
     */
    public final void confirmReceipt(OrderRequest orderRequest) {
        // Returning here sends no request, so the view receives neither a success nor a failure
        // callback.
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getGoldReceipt(orderRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new OrderListCallback(this, 2));
    }

    /**
     * Calls getGoldList with type 1, which OrderListCallback hands to showOrderList.
     */
    public final void loadOrders(MoneyFilterRequest moneyFilterRequest) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getGoldList(moneyFilterRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new OrderListCallback(this, 1));
    }

    /**
     * Calls getGoldReceiptDetail with type 0, which OrderListCallback hands to showDetail.
     */
    public final void loadReceiptDetail(OrderRequest orderRequest) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        // Takes the same OrderRequest type as confirmReceipt but calls a different endpoint,
        // getGoldReceiptDetail.
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getGoldReceiptDetail(orderRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new OrderListCallback(this, 0));
    }

    /* 以下方法供回调类读取 mView */
    public static Attachable viewOnOrderListFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnCancelSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnOrderListSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnDetailSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnCancelFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnDetailFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnOrderListFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnDetailSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnDetailFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOrderListSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnCancelSuccess(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnCancelFailure(OrderPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Left empty, so onUpdate events have no effect on this presenter.
     */
    @Override
    public final void onUpdate(int what, AppInfo appInfo) {
    }
}

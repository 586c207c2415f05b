/*
 * Issues order requests through the Retrofit ApiService and binds each reply to an
 * OrderDetailCallback, whose type tells it which view method to call. Both request methods return
 * early when ApiClient has no Retrofit instance. Otherwise they build the call, compose it with
 * ContentResolverQuery.transformer, attach it to the current view and subscribe. The static
 * accessors let the callback, a separate class, read the inherited mView, and every one returns
 * that same field.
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

/* 订单详情相关请求，结果由 OrderDetailCallback 交给 DetailView */
public final class OrderDetailPresenter extends CheckPresenter {

    /**
     * Sends lockGold with the request and subscribes with type 1, so success reaches showOrder and
     * failure reaches dismissLoading.
     */
    public final void lockOrder(OrderRequest orderRequest) {
        // With no Retrofit instance the request is dropped, and the view gets neither a success
        // nor a failure callback.
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).lockGold(orderRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new OrderDetailCallback(this, 1));
    }

    /**
     * Calls getGoldList with type 0. The zero branch casts the body to OrderListResponse and
     * calls showDetail.
     */
    public final void loadOrders(MoneyFilterRequest moneyFilterRequest) {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        // mView is cast to LifecycleView before attach, so a non-null view must implement that
        // interface or the cast throws ClassCastException.
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getGoldList(moneyFilterRequest)
                .compose(ContentResolverQuery.transformer);
        ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, observable))
                .subscribe(new OrderDetailCallback(this, 0));
    }

    /* 以下方法供回调类读取 mView */
    public static Attachable viewToCheckOnOrderFailure(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnDetailSuccess(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnDetailFailure(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnOrderSuccess(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnDetailSuccess(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOrderSuccess(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOrderFailure(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnDetailFailure(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Empty override, so updates delivered through onUpdate have no effect on this presenter.
     */
    @Override
    public final void onUpdate(int what, AppInfo appInfo) {
    }
}

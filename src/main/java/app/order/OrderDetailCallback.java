/*
 * Routes the replies to OrderDetailPresenter's two requests to its DetailView, and callbackType
 * picks the branch: the presenter passes 0 from loadOrders and 1 from lockOrder. Each branch first
 * reads the view through a static accessor and returns without effect when it is null. It then
 * reads the view again through a second accessor, which returns the same mView field, and casts it
 * to DetailView.
 */
package app.order;

import app.response.OrderListResponse;
import model.OrderResponse;
import app.net.BaseObserver;
import app.mvp.DetailView;

public final class OrderDetailCallback extends BaseObserver {
    // 0：loadOrders 的回调，其他：lockOrder 的回调
    public final int callbackType;
    public final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter presenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object res) {
        if (callbackType == 0) {
            // Type 0 expects the OrderListResponse of getGoldList; any other type throws
            // ClassCastException.
            OrderListResponse orderDetailResponse = (OrderListResponse) res;
            if (OrderDetailPresenter.viewToCheckOnDetailSuccess(presenter) == null) {
                return;
            }
            ((DetailView) OrderDetailPresenter.viewOnDetailSuccess(presenter)).showDetail(orderDetailResponse);
            return;
        }
        OrderResponse orderResponse = (OrderResponse) res;
        if (OrderDetailPresenter.viewToCheckOnOrderSuccess(presenter) == null) {
            return;
        }
        ((DetailView) OrderDetailPresenter.viewOnOrderSuccess(presenter)).showOrder(orderResponse);
    }

    @Override
    public final void onFailure(Throwable e, String desc) {
        // On failure, the lockOrder branch only dismisses the loading indicator, while type 0
        // passes the description string to httpError.
        if (callbackType != 0) {
            if (OrderDetailPresenter.viewToCheckOnOrderFailure(presenter) == null) {
                return;
            }
            ((DetailView) OrderDetailPresenter.viewOnOrderFailure(presenter)).dismissLoading();
        } else {
            if (OrderDetailPresenter.viewToCheckOnDetailFailure(presenter) == null) {
                return;
            }
            ((DetailView) OrderDetailPresenter.viewOnDetailFailure(presenter)).httpError(desc);
        }
    }
}

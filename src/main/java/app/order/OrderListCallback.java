/*
 * Delivers the replies to OrderPresenter's three requests to the OrderFragment view, with
 * callbackType choosing the branch: 0 for the receipt detail, 1 for the order list, and any other
 * value for the receipt confirmation. On success, each branch casts the body to the class its
 * request returns and calls showDetail, showOrderList or showOrderCancel. Each branch reads the
 * view once for a null check and returns if it is absent, then reads it again for the call; both
 * reads return the same mView.
 */
package app.order;

import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;

import app.response.OrderListResponse;
import model.OrderResponse;
import app.bean.OrderDetailResponse;
import app.net.BaseObserver;
import app.mvp.OrderView;

public final class OrderListCallback extends BaseObserver {
    // 0：loadReceiptDetail，1：loadOrders，其他：confirmReceipt 的回调
    public final int callbackType;
    public final OrderPresenter presenter;

    public OrderListCallback(OrderPresenter presenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object res) {
        switch (callbackType) {
            case 0:
                // A body of the wrong class for its type throws ClassCastException here, before
                // the view is even checked.
                OrderDetailResponse orderDetailResponse = (OrderDetailResponse) res;
                if (OrderPresenter.viewToCheckOnDetailSuccess(presenter) == null) {
                    return;
                }
                ((OrderFragment) OrderPresenter.viewOnDetailSuccess(presenter)).showDetail(orderDetailResponse);
                return;
            case 1:
                OrderListResponse orderListResponse = (OrderListResponse) res;
                if (OrderPresenter.viewToCheckOnOrderListSuccess(presenter) == null) {
                    return;
                }
                ((OrderFragment) OrderPresenter.viewOnOrderListSuccess(presenter)).showOrderList(orderListResponse);
                return;
            // The default case covers type 2 from confirmReceipt and any other value.
            default:
                OrderResponse orderResponse = (OrderResponse) res;
                if (OrderPresenter.viewToCheckOnCancelSuccess(presenter) == null) {
                    return;
                }
                ((OrderFragment) OrderPresenter.viewOnCancelSuccess(presenter)).showOrderCancel(orderResponse);
        }
    }

    @Override
    public final void onFailure(Throwable e, String desc) {
        // Each failure branch checks the view for null and then only calls getClass on it, cast to
        // OrderView. No view method runs, and neither the Throwable nor desc is used.
        switch (callbackType) {
            case 0:
                if (OrderPresenter.viewToCheckOnDetailFailure(presenter) == null) {
                    return;
                }
                ((OrderView) OrderPresenter.viewOnDetailFailure(presenter)).getClass();
                return;
            case 1:
                if (OrderPresenter.viewToCheckOnOrderListFailure(presenter) == null) {
                    return;
                }
                ((OrderView) OrderPresenter.viewOnOrderListFailure(presenter)).getClass();
                return;
            default:
                if (OrderPresenter.viewToCheckOnCancelFailure(presenter) == null) {
                    return;
                }
                ((OrderView) OrderPresenter.viewOnCancelFailure(presenter)).getClass();
        }
    }
}

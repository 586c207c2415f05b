package com.quanelin.myframe.ui.fragment.mine.market;

import androidx.fragment.app.Fragment;

import app.bean.OrderDetailResponse;
import app.mvp.OrderView;
import app.order.OrderPresenter;
import app.request.MoneyFilterRequest;
import app.request.OrderRequest;
import app.response.OrderListResponse;
import model.OrderResponse;

/** Coin order list page: the order its confirm/cancel dialog acts on, and the loaded replies (OrderListCallback). */
public class OrderFragment extends Fragment implements OrderView {
    public OrderPresenter presenter = new OrderPresenter();
    public OrderRequest confirmOrderId;
    public MoneyFilterRequest cancelOrderId;
    public OrderDetailResponse detail;
    public OrderListResponse orders;
    public OrderResponse cancelled;

    public void showDetail(OrderDetailResponse detail) {
        this.detail = detail;
    }

    public void showOrderList(OrderListResponse orders) {
        this.orders = orders;
    }

    public void showOrderCancel(OrderResponse cancelled) {
        this.cancelled = cancelled;
    }
}

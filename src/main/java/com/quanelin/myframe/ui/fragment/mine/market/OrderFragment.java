/*
 * Lists the user's own coin orders and acts on the one tapped. onViewCreated attaches the fragment
 * to OrderPresenter and loads page 1 of 20 type-1 orders. showOrderList draws one row per order,
 * and onClickOrder picks the action from the order's side and status. showDetail prints a receipt
 * detail, and showOrderCancel shows the message and reloads with the same listRequest.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;

import app.bean.GoldOrder;
import app.bean.OrderDetailResponse;
import app.lifecycle.LifecycleView;
import app.mvp.OrderView;
import app.order.OrderPresenter;
import app.request.MoneyFilterRequest;
import app.request.OrderRequest;
import app.response.OrderListResponse;
import app.ui.listener.OrderClickListener;
import app.util.ToastUtil;
import dialog.ConfirmDialog;
import ekrlri.cvgonf.npqiyu.R;
import model.OrderResponse;

/**
 * My coin orders (sold and bought). A paid order I sold asks to confirm the receipt (OrderClickListener 0), a
 * locked one I bought opens the buy screen, any other shows its detail. The dialog's cancel reloads the list.
 */
public class OrderFragment extends Fragment implements OrderView, LifecycleView {
    public OrderPresenter presenter = new OrderPresenter();
    /**
     * Set only in the sell-and-paid branch, to the request for the order the dialog asks about;
     * other taps leave the previous value.
     */
    public OrderRequest confirmOrderId;
    // the list request (type 1: my orders) that the dialog's cancel reloads
    public MoneyFilterRequest listRequest = new MoneyFilterRequest();
    public LinearLayout list;
    public TextView detailText;
    public ConfirmDialog dialog;
    public OrderDetailResponse detail;
    public OrderListResponse orders;
    public OrderResponse cancelled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_orders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.order_list);
        detailText = view.findViewById(R.id.order_detail);
        // Attached before the first load so the reply has a view to reach.
        presenter.attachView(this);
        listRequest.setPageNum(1);
        listRequest.setPageSize(20);
        listRequest.setType(1);
        presenter.loadOrders(listRequest);
    }

    public void onClickOrder(GoldOrder order) {
        OrderRequest request = new OrderRequest();
        request.setOrderId(order.getOrderId());
        // Putting the constant first means a null side or status simply falls through to the
        // detail branch.
        if ("sell".equals(order.getSide()) && "paid".equals(order.getStatus())) {
            confirmOrderId = request;
            dialog = new ConfirmDialog(getContext());
            dialog.message = "确认已收到 " + order.getMoney() + " 的付款？";
            dialog.cancelText = "取消";
            dialog.commitText = "确认收款";
            dialog.show();
            // The buttons are looked up after show(); OrderClickListener gets this fragment and
            // the dialog, plus 0 for the confirm button and 1 for cancel.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new OrderClickListener(this, dialog, 0));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new OrderClickListener(this, dialog, 1));
        } else if ("buy".equals(order.getSide()) && "locked".equals(order.getStatus())) {
            // A locked order the user bought continues on the buy screen with the same order id.
            startActivity(new Intent(getContext(), BuyCoinActivity.class).putExtra("orderId", order.getOrderId()));
        } else {
            // Any other order, such as a sold one that is not yet paid, shows its receipt detail
            // through showDetail.
            presenter.loadReceiptDetail(request);
        }
    }

    public void showDetail(OrderDetailResponse detail) {
        this.detail = detail;
        // Without data, the server message is printed instead.
        detailText.setText(detail.getData() == null ? detail.getMsg() : detail.getData().toString());
    }

    public void showOrderList(OrderListResponse orders) {
        this.orders = orders;
        list.removeAllViews();
        // The rows are cleared first, so a reply without data leaves an empty list.
        if (orders.getData() == null) {
            return;
        }
        for (GoldOrder order : orders.getData()) {
            TextView row = new TextView(getContext());
            row.setText(order.toString());
            row.setOnClickListener(v -> onClickOrder(order));
            list.addView(row);
        }
    }

    /** The answer to a confirmed receipt: its message, then the list again. */
    public void showOrderCancel(OrderResponse cancelled) {
        this.cancelled = cancelled;
        ToastUtil.show(cancelled.getMsg());
        // Reuses listRequest, so the reload asks for the same page, size and type.
        presenter.loadOrders(listRequest);
    }
}

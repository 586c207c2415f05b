/*
 * Shows the payment details of one coin order and lets the user mark it paid or give it up.
 * onCreate wires the pay and cancel buttons, attaches the presenter and requests the pay detail
 * for the "orderId" extra; showBuyResult then fills the detail text. A button tap sends a
 * WithdrawRequest for the same order, and showOrderResult toasts the reply and shows its data.
 */
package com.quanelin.myframe.ui.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.coin.presenter.BuyCoinPresenter;
import app.coin.view.BuyCoinView;
import app.lifecycle.LifecycleView;
import app.market.click.BuyCoinClickListener;
import app.request.OrderRequest;
import app.request.WithdrawRequest;
import app.response.GoldPayDetailResponse;
import app.util.ToastUtil;
import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;
import model.OrderResponse;

/** Buy coin screen for a locked order (extra "orderId"): where to pay, then paid or given up. */
public class BuyCoinActivity extends BaseActivity implements BuyCoinView, LifecycleView {
    /**
     * One presenter per screen, attached in onCreate before the first request goes out.
     */
    public final BuyCoinPresenter presenter = new BuyCoinPresenter();
    public String orderId;
    public TextView detailText;
    public GoldPayDetailResponse payDetail;
    public OrderResponse order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coin);
        detailText = findViewById(R.id.buy_detail);
        findViewById(R.id.buy_pay).setOnClickListener(new BuyCoinClickListener(this, 0));
        findViewById(R.id.buy_cancel).setOnClickListener(new BuyCoinClickListener(this, 1));
        // A missing extra leaves orderId null, and both the detail request and the pay or cancel
        // requests then carry null.
        orderId = getIntent().getStringExtra("orderId");
        presenter.attachView(this);
        OrderRequest request = new OrderRequest();
        request.setOrderId(orderId);
        presenter.loadPayDetail(request);
    }

    /** Pay sends type 1 (paid); cancel sends type 0 (the order is given up). */
    public void onClick(View v) {
        WithdrawRequest request = new WithdrawRequest();
        request.setOrderId(orderId);
        // Only pay sets a type; cancel sends the request with whatever type it has by default.
        if (v.getId() == R.id.buy_pay) {
            request.setDefaultType();
        }
        presenter.payGold(request);
    }

    public void showBuyResult(GoldPayDetailResponse payDetail) {
        this.payDetail = payDetail;
        // Without data the server message is shown instead, so a failed lookup still leaves
        // readable text on screen.
        detailText.setText(payDetail.getData() == null ? payDetail.getMsg() : payDetail.getData().toString());
    }

    public void showOrderResult(OrderResponse order) {
        this.order = order;
        ToastUtil.show(order.getMsg());
        // A reply with no data only toasts and keeps the detail text shown before.
        if (order.getData() != null) {
            detailText.setText(order.getData().toString());
        }
    }
}

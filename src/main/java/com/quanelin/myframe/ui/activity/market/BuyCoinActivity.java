package com.quanelin.myframe.ui.activity.market;

import android.view.View;

import app.coin.view.BuyCoinView;
import app.lifecycle.LifecycleView;
import app.response.GoldPayDetailResponse;
import app.view.BaseActivity;
import model.OrderResponse;

/** Buy coin screen: BuyCoinCallback hands it the pay detail and the order reply. */
public class BuyCoinActivity extends BaseActivity implements BuyCoinView, LifecycleView {
    public GoldPayDetailResponse payDetail;
    public OrderResponse order;

    public void onClick(View v) {
    }

    public void showBuyResult(GoldPayDetailResponse payDetail) {
        this.payDetail = payDetail;
    }

    public void showOrderResult(OrderResponse order) {
        this.order = order;
    }
}

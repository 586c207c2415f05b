package com.quanelin.myframe.ui.activity.market;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.coin.view.SellCoinView;
import app.lifecycle.LifecycleView;
import app.response.BindCardListResponse;

/** Sell coin screen: whether withdrawal is open, the sell records and the last sell result. */
public class SellCoinActivity extends AppCompatActivity implements SellCoinView, LifecycleView {
    public boolean withdrawOpen;
    public final SellRecordAdapter recordAdapter = new SellRecordAdapter();
    public BindCardListResponse sellResult;

    public void onClick(View v) {
    }

    public void showSellResult(BindCardListResponse response) {
        sellResult = response;
    }
}

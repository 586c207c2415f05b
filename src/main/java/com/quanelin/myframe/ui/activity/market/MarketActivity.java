package com.quanelin.myframe.ui.activity.market;

import android.view.View;

import app.view.BaseActivity;

/** Coin market screen (MarketClickListener's target). */
public class MarketActivity extends BaseActivity {

    public void onClick(View v) {
    }
}

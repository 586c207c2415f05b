package com.quanelin.myframe.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;

import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** The recharge screen that the low-balance prompts open (its content is the wallet step's). */
public class RechargeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
    }

    /** Click target of RechargeClickListener (debounced). */
    public void onClick(View v) {
    }
}

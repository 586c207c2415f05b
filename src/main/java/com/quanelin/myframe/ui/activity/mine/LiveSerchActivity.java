package com.quanelin.myframe.ui.activity.mine;

import android.os.Bundle;

import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Live search screen that LiveFragment's search bar opens. */
public class LiveSerchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_serch);
    }
}

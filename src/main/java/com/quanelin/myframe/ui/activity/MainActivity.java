package com.quanelin.myframe.ui.activity;

import android.os.Bundle;

import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** The main screen that start and login lead to (its tabs are a later step). */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

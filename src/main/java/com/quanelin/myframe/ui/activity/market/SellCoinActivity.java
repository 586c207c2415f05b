package com.quanelin.myframe.ui.activity.market;

import androidx.appcompat.app.AppCompatActivity;

/** Sell coin screen. */
public class SellCoinActivity extends AppCompatActivity {
}

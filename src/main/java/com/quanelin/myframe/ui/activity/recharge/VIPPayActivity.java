package com.quanelin.myframe.ui.activity.recharge;

import android.os.Bundle;
import android.webkit.WebView;

import app.view.BaseActivity;

/** Shows the VIP pay page whose address VipPayCallback passes as "custom_url". */
public class VIPPayActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("custom_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

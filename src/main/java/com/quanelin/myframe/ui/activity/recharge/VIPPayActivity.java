package com.quanelin.myframe.ui.activity.recharge;

import android.os.Bundle;
import android.webkit.WebView;

import app.recharge.RechargeWebViewClient;
import app.view.BaseActivity;

/** Shows the VIP pay page whose address VipPayCallback passes as "custom_url"; a certificate error cancels it. */
public class VIPPayActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new RechargeWebViewClient(0));
        setContentView(webView);
        String url = getIntent().getStringExtra("custom_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

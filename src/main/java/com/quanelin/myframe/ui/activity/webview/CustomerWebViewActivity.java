/*
 * Shows one web page in a full-screen WebView built in code, loading the address from extra
 * "custom_url" with JavaScript on and key events passed to BackKeyListener.
 */
package com.quanelin.myframe.ui.activity.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.lottery.dialog.BackKeyListener;

/** Customer (agent chat) web page: shows the page given in extra "custom_url". */
public class CustomerWebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps links opening inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new BackKeyListener(1, this));
        setContentView(webView);
        String url = getIntent().getStringExtra("custom_url");
        // Without the extra the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

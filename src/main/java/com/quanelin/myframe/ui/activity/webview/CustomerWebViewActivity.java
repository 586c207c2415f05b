package com.quanelin.myframe.ui.activity.webview;

import androidx.appcompat.app.AppCompatActivity;

/** Customer (agent chat) web page, opened with extra "custom_url". */
public class CustomerWebViewActivity extends AppCompatActivity {
}

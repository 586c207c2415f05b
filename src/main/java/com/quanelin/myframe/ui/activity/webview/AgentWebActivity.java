package com.quanelin.myframe.ui.activity.webview;

/** Game page opened in the agent web container; same extras as WebViewActivity ("url", "platform_id"). */
public class AgentWebActivity extends WebViewActivity {
}

/*
 * Opens a web page in a bottom-sheet dialog over a RoomMainActivity, loading baseUrl with the
 * saved login token appended as a query parameter. The constructor builds everything through
 * initWebView, then starts the load. That setup covers the window flags, layout, WebView height,
 * bottom-sheet callback, settings, a JavaScript bridge named deposit, and the back-key and page
 * clients. dismiss tears the WebView down along with the loading dialog.
 */
package app.lottery.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import ekrlri.cvgonf.npqiyu.R;

import app.dialog.BaseBottomSheetDialog;
import app.dialog.BottomSheetCallback;
import prefs.PreferenceHelper;
import app.rx.ContentResolverQuery;
import app.widget.LoadingDialog;

public final class LotteryWebViewDialog extends BaseBottomSheetDialog {
	public LinearLayout webContainer;
	public WebView webView;

	public String pageUrl;
	public LoadingDialog loadingDialog;
	public BottomSheetBehavior behavior;
	public final RoomMainActivity activity;
	/**
	 * Built with mode 4 and this dialog; initWebView registers it on the sheet behaviour.
	 */
	public final BottomSheetCallback bottomSheetCallback = new BottomSheetCallback(this, 4);
	public final String baseUrl;
	/**
	 * The constructor fixes this at 2, so the WebView takes 4/5 of the screen height. A value of 1
	 * would give 3/5, and any other value a 667:750 ratio of the screen width.
	 */
	public final int heightMode;

	public LotteryWebViewDialog(RoomMainActivity activity, String baseUrl) {
		super(activity, 0);
		this.baseUrl = baseUrl;
		this.activity = activity;
		// This is set before initWebView, which reads it to size the WebView.
		heightMode = 2;
		initWebView();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (!this.activity.isFinishing())
			this.loadingDialog.dismiss();
		// A destroyed WebView cannot load again, so showing another page needs a new dialog.
		webView.destroy();
	}

	public final void initWebView() {
        prepareWindow();
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.dialog_room_webview_lottery);
		loadingDialog = new LoadingDialog(activity);
		webView = findViewById(R.id.gv_webview);
		webContainer = findViewById(R.id.rl_webview);
		// The token is read once, when the dialog is built, and baked into pageUrl.
		String token = PreferenceHelper.getInstance().getString("token");
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView
				.getLayoutParams();
		pageUrl = baseUrl + "?token=" + token;
		if (heightMode == 1) {
			layoutParams.height = (int) (ContentResolverQuery.getScreenHeight(activity) / 5 * 3);
		} else if (heightMode == 2) {
			layoutParams.height = (int) (ContentResolverQuery.getScreenHeight(activity) / 5 * 4);
		} else {
			// This height is based on width: a 1080 px wide screen gives 1080 * 667 / 750 = 960
			// px.
			layoutParams.height = screenWidth * 667 / 750;
		}
		webView.setLayoutParams(layoutParams);
		// The sheet behaviour comes from the container's parent, which the cast requires to be a
		// FrameLayout. The null check keeps a single behaviour instance.
		FrameLayout bottomSheet = (FrameLayout) webContainer.getParent();
		if (behavior == null)
			behavior = BottomSheetBehavior.from(bottomSheet);
		behavior.addBottomSheetCallback(bottomSheetCallback);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes DepositJsInterface, built with this dialog, to page scripts under the name
		// deposit.
		webView.addJavascriptInterface((new DepositJsInterface(this)), "deposit");
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		CookieManager.getInstance().setAcceptCookie(true);
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.setWebChromeClient(new WebChromeClient());
		// Back-key mode 0 steps back in this WebView's history first; page events go to
		// WebViewClientImpl mode 0.
		webView.setOnKeyListener(new BackKeyListener(0, this));
		webView.setWebViewClient(new WebViewClientImpl(0, this));
		webView.loadUrl(pageUrl);
	}
}

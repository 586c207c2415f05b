/*
 * Routes a view's key events by mode: modes 0 and 1 step back in the target's WebView history when
 * back is pressed, and any other mode hands the event to WebViewActivity.handleKeyDown.
 */
package app.lottery.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;

public final class BackKeyListener implements View.OnKeyListener {
	public final int mode;
	/**
	 * Must match the mode: a LotteryWebViewDialog for 0, a CustomerWebViewActivity for 1, a
	 * WebViewActivity otherwise; a mismatch throws ClassCastException in onKey.
	 */
	public final Object target;

	public BackKeyListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		switch (mode) {
			case 0: {
				// Back key goes back in the web history while there is one
				LotteryWebViewDialog dialog = (LotteryWebViewDialog) target;
				if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
						&& dialog.webView.canGoBack()) {
					dialog.webView.goBack();
					return true;
				}
				// With no history left, or on any other key or action, the event goes on to
				// default handling.
				return false;
			}
			case 1: {
				CustomerWebViewActivity activity = (CustomerWebViewActivity) target;
				if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
						&& activity.webView.canGoBack()) {
					activity.webView.goBack();
					return true;
				}
				return false;
			}
			default:
				return WebViewActivity.handleKeyDown((WebViewActivity) target, keyCode, keyEvent);
		}
	}
}

/*
 * Both callbacks cast target to LotteryWebViewDialog, so any other target object throws
 * ClassCastException on the first page load.
 */
package app.lottery.dialog;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Page loading of the lottery web views; mode 0: LotteryWebViewDialog shows its spinner while a page loads. */
public final class WebViewClientImpl extends WebViewClient {
    public final int mode;
    public final Object target;

    public WebViewClientImpl(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LotteryWebViewDialog dialog = (LotteryWebViewDialog) target;
        // The spinner is skipped while the activity is finishing, since showing a dialog then can
        // throw; dismiss has no such guard.
        if (!dialog.activity.isFinishing()) {
            dialog.loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((LotteryWebViewDialog) target).loadingDialog.dismiss();
    }
}

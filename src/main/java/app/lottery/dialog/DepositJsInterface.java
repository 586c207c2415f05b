package app.lottery.dialog;

import android.webkit.JavascriptInterface;

/** The "deposit" bridge of the in-room lottery page: the page asks to leave for a deposit, the sheet closes. */
public final class DepositJsInterface {
    public final LotteryWebViewDialog dialog;

    public DepositJsInterface(LotteryWebViewDialog dialog) {
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void deposit() {
        dialog.activity.runOnUiThread(dialog::dismiss);
    }
}

package app.lottery.dialog;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;

/** The "deposit" bridge of the in-room lottery page: the page asks to leave for a deposit; the sheet closes and recharge opens. */
public final class DepositJsInterface {
    public final LotteryWebViewDialog dialog;

    public DepositJsInterface(LotteryWebViewDialog dialog) {
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void deposit() {
        dialog.activity.runOnUiThread(() -> {
            dialog.dismiss();
            dialog.activity.startActivity(new Intent(dialog.activity, RechargeActivity.class));
        });
    }
}

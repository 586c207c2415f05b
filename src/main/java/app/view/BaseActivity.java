package app.view;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.generated.resources.R;
import app.net.ApiClient;
import confirm.ConfirmDialog;
import impl.DialogerImpl;

/**
 * Base of every screen: loading dialog, toast, restart and the api reset after a line switch.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Dialog loadingDialog;

    /** Hook to (re)load the screen's data; DismissListener calls it when a dialog is cancelled. */
    public void initData() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.transparentDialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows a purchase's reply; one refused for want of balance offers the go-to-recharge prompt instead. */
    public void offerRecharge(String msg) {
        if (msg == null || !msg.contains("余额不足")) {
            showToast(msg);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setCancelText("取消");
        dialog.setConfirmText("去充值");
        dialog.confirm = new ClickHandler(0, this);
        ((DialogerImpl) dialog.getDialoger()).show();
    }

    /** Drops the shared client so the next call builds it again for the new line. */
    public void resetApi() {
        ApiClient.client = null;
        ApiClient.retrofit = null;
    }

    public void restart() {
        recreate();
    }
}

package app.lottery.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.event.BalanceEvent;
import app.event.CancelEvent;
import app.event.LoginEvent;
import app.event.LogoutEvent;

/** Base of the lottery dialogs, with the app events a dialog may react to. */
public abstract class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public void onCancel(CancelEvent event) {
    }

    public void onLoginSuccess(LoginEvent event) {
    }

    public void onLogout(LogoutEvent event) {
    }

    public void onBalanceChanged(BalanceEvent event) {
    }
}

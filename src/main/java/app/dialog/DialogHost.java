package app.dialog;

/** Actions of a prompt dialog's two buttons. */
public interface DialogHost {
    void startTargetActivity();

    void openWithdrawal();
}

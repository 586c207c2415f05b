/*
 * AlertDialog whose public fields take effect only inside show. Texts, cancelable and the listener
 * changed after show apply on the next show.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A question with a cancel and a commit button; the listener hears which was pressed. */
public class ConfirmDialog extends AlertDialog {
    public String message = "";
    public String cancelText = "";
    public String commitText = "";
    /**
     * When false, back and outside touches do not close the dialog, so only the buttons can.
     */
    public boolean cancelable = true;
    public DialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setMessage(message);
        setCancelable(cancelable);
        // Both buttons are bound again on each show. With a null listener a click only closes the
        // dialog, as AlertDialog buttons dismiss after their click.
        setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            if (listener != null) listener.onCancel();
        });
        setButton(DialogInterface.BUTTON_POSITIVE, commitText, (d, which) -> {
            if (listener != null) listener.onConfirm();
        });
        super.show();
    }
}

/*
 * Builds an AlertDialog from the owner ConfirmDialog's title, message and button texts and shows
 * it on the main looper, so show() may run on any thread. canceledOnTouchOutside is read when the
 * posted task runs, and onDismiss at each dismissal, so both can still change after show().
 */
package impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import click.ClickArgs;
import confirm.ConfirmDialog;
import dialoger.Dialoger;

/** The dialog of a ConfirmDialog; show() may be called from any thread and shows it on the main one. */
public final class DialogerImpl implements Dialoger {
    public final Context context;
    public final ConfirmDialog owner;
    public Object content;
    /**
     * Defaults to true, so a tap outside the dialog cancels it unless this is cleared before the
     * posted task runs.
     */
    public boolean canceledOnTouchOutside = true;
    public DialogInterface.OnDismissListener onDismiss;
    public AlertDialog dialog;

    public DialogerImpl(Context context, ConfirmDialog owner) {
        this.context = context;
        this.owner = owner;
    }

    public void content(Object content) {
        this.content = content;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog = new AlertDialog.Builder(context).setTitle(owner.title).setMessage(owner.message)
                    .setPositiveButton(owner.confirmText, null).setNegativeButton(owner.cancelText, null).create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                if (onDismiss != null) onDismiss.onDismiss(d);
            });
            dialog.show();
            // Button listeners are set only after show(), since AlertDialog creates its buttons
            // then; replacing them stops taps from dismissing by default, so the confirm callbacks
            // decide, through ClickArgs, whether to close the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> owner.confirm.onClickConfirm(v, new ClickArgs(dialog)));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> owner.confirm.onClickCancel(v, new ClickArgs(dialog)));
        });
    }
}

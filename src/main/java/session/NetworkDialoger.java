/*
 * Builds and shows an AlertDialog from its NetworkDialog owner's title, message and button texts.
 * The two buttons are routed to the owner's click handler, and state tracks whether the dialog is
 * showing.
 */
package session;

import android.app.AlertDialog;
import android.content.Context;

import click.ClickArgs;
import dialog.NetworkDialog;
import dialoger.Dialoger;
import prompt.DialoguePrompter;

/** The dialog of a NetworkDialog. state: 0 not shown, 2 showing (back to 0 when dismissed). */
public final class NetworkDialoger implements Dialoger {
    public final Context context;
    public final NetworkDialog owner;
    public int state;
    public boolean cancelable = true;
    public DialoguePrompter prompter;
    public AlertDialog dialog;

    public NetworkDialoger(Context context, NetworkDialog owner) {
        this.context = context;
        this.owner = owner;
    }

    public void attach(DialoguePrompter prompter) {
        this.prompter = prompter;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).setTitle(owner.title).setMessage(owner.message)
                .setPositiveButton(owner.positiveText, null).setNegativeButton(owner.negativeText, null).create();
        dialog.setCancelable(cancelable);
        // Any dismissal, by a button, by back or by an outside tap, resets state to 0.
        dialog.setOnDismissListener(d -> state = 0);
        dialog.show();
        // Listeners are set after show() because getButton returns null before then. Replacing the
        // button listeners also stops a tap from closing the dialog by itself, so the handler must
        // dismiss it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> owner.clickHandler.onClickConfirm(v, new ClickArgs(dialog)));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> owner.clickHandler.onClickCancel(v, new ClickArgs(dialog)));
        // The prompter can adjust only a window that already exists, so it runs after show to
        // centre the dialog.
        if (prompter != null) {
            prompter.prompt(dialog);
        }
        state = 2;
    }
}

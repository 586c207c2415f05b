/*
 * Holds the title, message, button texts and confirm handler of a confirm alert, all public and
 * also settable through plain setters. The DialogerImpl made in the constructor is the object
 * getDialoger returns.
 */
package confirm;

import android.content.Context;

import delegate.ActionDelegate;
import dialoger.Dialoger;
import impl.DialogerImpl;

/** Alert with a title, a message and confirm/cancel buttons; confirm handles both clicks. */
public final class ConfirmDialog {
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public ActionDelegate confirm;
    private final DialogerImpl dialoger;

    public ConfirmDialog(Context context) {
        // The dialoger gets a reference to this object, not copies of its texts.
        this.dialoger = new DialogerImpl(context, this);
    }

    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }
    public void setConfirmText(String text) { this.confirmText = text; }
    public void setCancelText(String text) { this.cancelText = text; }

    public Dialoger getDialoger() {
        return dialoger;
    }
}

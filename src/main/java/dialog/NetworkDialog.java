/*
 * Holds the title, message, positive and negative texts and the click handler of a two-button
 * alert. A NetworkDialoger is built around this instance, and getDialoger returns it for showing.
 */
package dialog;

import android.content.Context;

import delegate.ActionDelegate;
import dialoger.Dialoger;
import session.NetworkDialoger;

/** Alert with a title, a message and two buttons (positive, negative) handled by clickHandler. */
public final class NetworkDialog {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public ActionDelegate clickHandler;
    private final NetworkDialoger dialoger;

    public NetworkDialog(Context context) {
        // The NetworkDialoger gets a reference to this object, not copies of its fields.
        this.dialoger = new NetworkDialoger(context, this);
    }

    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }
    public void setPositiveText(String text) { this.positiveText = text; }
    public void setNegativeText(String text) { this.negativeText = text; }

    public Dialoger getDialoger() {
        return dialoger;
    }
}

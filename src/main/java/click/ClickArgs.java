package click;

import android.app.Dialog;

/** What a dialog button click carries: the dialog that was clicked. */
public final class ClickArgs {
    public final Dialog dialog;

    public ClickArgs(Dialog dialog) {
        this.dialog = dialog;
    }
}

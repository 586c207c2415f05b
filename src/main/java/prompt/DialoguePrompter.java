package prompt;

import android.app.Dialog;
import android.view.Gravity;

/** How a NetworkDialoger dialog appears: centred on the screen. */
public final class DialoguePrompter {

    public void prompt(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.CENTER);
    }
}

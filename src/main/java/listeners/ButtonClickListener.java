package listeners;

import android.view.View;

import app.holder.MultiHolder;

/** Button of the "copied" dialog; the dialog closes itself, so nothing more is done. */
public final class ButtonClickListener implements View.OnClickListener {
    public final MultiHolder holder;
    public final int kind;

    public ButtonClickListener(MultiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Forwards all three text-change events to a TextChangeListener, passing the current text only for
 * the in-progress change. The kind field selects a switch branch, but every branch makes the same
 * call.
 */
package app.helper;

import android.text.Editable;
import android.text.TextWatcher;

public final class ItemTextWatcher implements TextWatcher {

    public final TextChangeListener target;
    public final int kind;

    public ItemTextWatcher(TextChangeListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both branches call the same method, so any kind value behaves alike.
        switch (kind) {
            case 0:
                target.afterChange();
                break;
            default:
                target.afterChange();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                target.beforeChange();
                break;
            default:
                target.beforeChange();
                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

        switch (kind) {
            case 0:
                target.onChange(text);
                break;
            default:
                target.onChange(text);
                break;
        }
    }
}

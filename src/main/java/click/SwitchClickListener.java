/*
 * Runs a debounced tap on a bound view and picks its action by kind. With kind 4, target is cast
 * to CustomerServiceNewActivity and its onClick runs. Any other kind does nothing, so a new kind
 * needs its own case here.
 */
package click;

import android.view.View;

import app.click.DebouncedClickListener;
import com.quanelin.myframe.ui.activity.login.CustomerServiceNewActivity;

/** Debounced click of a bound view; kind 4 is CustomerServiceNewActivity's back button. */
public final class SwitchClickListener extends DebouncedClickListener {
    public final Object binding;
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object binding, Object target, int kind) {
        this.binding = binding;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The kind is fixed in the constructor, so one listener always takes the same branch.
        switch (kind) {
            case 4:
                ((CustomerServiceNewActivity) target).onClick();
                break;
            default:
                break;
        }
    }
}

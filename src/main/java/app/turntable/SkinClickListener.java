/*
 * Debounced click handler for a SkinFragment: every click that passes the debounce is sent to
 * fragment.onClick, whatever the kind value.
 */
package app.turntable;

import android.view.View;

import app.click.DebouncedClickListener;

import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;

public final class SkinClickListener extends DebouncedClickListener {

    public final int kind;
    public final SkinFragment fragment;


    public SkinClickListener(SkinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Both the case 0 branch and the default branch make the same call, so kind does not
        // change the result.
        switch (kind) {
            case 0:
                fragment.onClick(view);
                break;
            default:
                fragment.onClick(view);
                break;
        }
    }
}

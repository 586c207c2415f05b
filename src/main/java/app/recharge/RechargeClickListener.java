/*
 * Adapts the recharge screen's onClick to the DebouncedClickListener callback and hands it the
 * same View, so the activity has to tell the clicked controls apart from that view.
 */
package app.recharge;

import android.view.View;

import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;

import app.click.DebouncedClickListener;

/**
 * Debounced click listener that delegates every click to RechargeActivity.onClick,
 * whatever its kind.
 */
public final class RechargeClickListener extends DebouncedClickListener {

    public final RechargeActivity activity;
    /**
     * Both switch arms make the same call, so the value passed here does not change what happens
     * on a click.
     */
    public final int kind;

    public RechargeClickListener(RechargeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch (kind) {
            case 0: activity.onClick(v);
                break;
            default: activity.onClick(v);
                break;
        }
    }
}

/*
 * Forwards each click that the DebouncedClickListener base delivers to onDebouncedClick on to the
 * sell-coin activity's onClick, passing the clicked view unchanged.
 */
package app.market.click;

import android.view.View;

import app.click.DebouncedClickListener;

import com.quanelin.myframe.ui.activity.market.SellCoinActivity;

public final class SellCoinClickListener extends DebouncedClickListener {
    public final int index;
    public final SellCoinActivity activity;

    public SellCoinClickListener(SellCoinActivity sellCoinActivity, int index) {
        this.index = index;
        activity = sellCoinActivity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        activity.onClick(v);

    }
}

/*
 * Forwards each click that the DebouncedClickListener base delivers to onDebouncedClick on to the
 * market activity's onClick, passing the clicked view unchanged.
 */
package app.market.click;

import android.view.View;

import app.click.DebouncedClickListener;

import com.quanelin.myframe.ui.activity.market.MarketActivity;

public final class MarketClickListener extends DebouncedClickListener {
    public final int index;
    public final MarketActivity activity;

    public MarketClickListener(MarketActivity marketActivity, int index) {
        this.index = index;
        activity = marketActivity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        activity.onClick(v);

    }
}

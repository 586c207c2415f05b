/*
 * Forwards each click that the DebouncedClickListener base delivers to onDebouncedClick on to the
 * buy-coin activity's onClick, passing the clicked view unchanged.
 */
package app.market.click;

import android.view.View;

import app.click.DebouncedClickListener;

import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;

public final class BuyCoinClickListener extends DebouncedClickListener {
    public final int index;
    public final BuyCoinActivity activity;

    public BuyCoinClickListener(BuyCoinActivity buyCoinActivity, int index) {
        this.index = index;
        activity = buyCoinActivity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        activity.onClick(v);

    }
}

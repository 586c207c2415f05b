/*
 * Debounced click handler that calls onClick on its target fragment and picks the fragment class
 * by position: 0 for MarketToSelFragment, any other value for OnlineFragment.
 */
package app.ui.listener;

import android.view.View;

import butterknife.Unbinder;

import com.quanelin.myframe.ui.fragment.mine.market.MarketToSelFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineFragment;

import app.click.DebouncedClickListener;
import app.view.BaseMvpFragment;

public final class FragmentClickListener extends DebouncedClickListener {
    public final Unbinder unbinder;
    public final BaseMvpFragment target;
    public final int position;

    public FragmentClickListener(Unbinder unbinder, BaseMvpFragment target, int position) {
        this.position = position;
        this.unbinder = unbinder;
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A target whose class does not match the position throws ClassCastException on click.
        switch (this.position) {
            case 0: {
                ((MarketToSelFragment) this.target).onClick();
                break;
            }
            default: {
                ((OnlineFragment) this.target).onClick();
                break;
            }
        }
    }
}

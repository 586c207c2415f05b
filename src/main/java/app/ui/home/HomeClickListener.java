/*
 * Debounced click handler that passes each accepted home-screen click to HomeFragment.onClick. The
 * base class does the debouncing, and this subclass only forwards.
 */
package app.ui.home;

import android.view.View;

import com.quanelin.myframe.ui.fragment.home.HomeFragment;

import app.click.DebouncedClickListener;

public final class HomeClickListener extends DebouncedClickListener {
    /**
     * The index selects a switch branch, but both branches make the same call, so its value does
     * not change behaviour.
     */
    public final int index;
    public final HomeFragment homeFragment;

    public HomeClickListener(HomeFragment homeFragment, int index) {
        this.index = index;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Every index forwards the click to the fragment.
        switch (index) {
            case 0:
                homeFragment.onClick(view);
                break;
            default:
                homeFragment.onClick(view);
                break;
        }
    }
}

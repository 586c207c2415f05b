/*
 * Bottom dialog holding two tabs backed by a ViewPager: a prize-record list,
 * TurntableDetailFragment, and the user's own records, TurntableMyFragment. Each receives tabType.
 * tabType also picks the pager's background colour, 0 for red and 1 for pink. The fragment and
 * title lists are filled in onCreateView, wired through TabPagerAdapter to the tab layout, and
 * cleared in onDestroy.
 */
package app.turntable;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;

import ekrlri.cvgonf.npqiyu.R;

import adapter.TabPagerAdapter;

import java.util.ArrayList;

public class TurntableRecordFragment extends DialogFragment {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    /**
     * 0 or 1 choose a background colour; any other value leaves the pager's background from the
     * layout unchanged, but the value is still passed on to both tab fragments.
     */
    public int tabType;

    public TurntableRecordFragment() {
    }

    public TurntableRecordFragment(int tabType) {
        super();
        this.tabType = tabType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.pop_zhuanpan_detail, container);
        final XTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        final ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        if (tabType == 0) {
            viewPager.setBackgroundColor(Color.parseColor("#DF4A4A"));
        } else if (tabType == 1) {
            viewPager.setBackgroundColor(Color.parseColor("#E33E95"));
        }


        // Titles and fragments are added in matching order, so index 0 pairs the first title with
        // TurntableDetailFragment and index 1 pairs the second title with TurntableMyFragment.
        titles.add("中奖记录");
        titles.add("我的记录");
        fragments.add(new TurntableDetailFragment(tabType));
        fragments.add(new TurntableMyFragment(tabType));

        // With two pages and a limit of 1, the page next to the visible one stays alive, so both
        // tabs stay in memory.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Emptying the lists when the fragment is destroyed means the next onCreateView on a new
        // instance starts from empty lists.
        titles.clear();
        fragments.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With bottom gravity set just below, y is read as an offset upward from the bottom edge,
        // so the dialog sits 100 pixels above the bottom.
        params.y = 100;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}

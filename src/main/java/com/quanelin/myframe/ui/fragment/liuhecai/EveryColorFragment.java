/*
 * Holds two tab pages over the same Mark Six draw issues and swaps between them inside one
 * container. initData creates the two Page fragments once, initViews wires the radio group and
 * checks the first tab, and show fills both pages' rows from the issue list. switchFragment adds a
 * page on first use and afterwards only hides and shows it, so each page keeps its view and list
 * once built. currentFragment tracks the visible page for the next switch.
 */
package com.quanelin.myframe.ui.fragment.liuhecai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.lottery.entity.IssueInfo;
import app.lottery.ui.LotteryChoiceAdapter;
import app.recharge.TabCheckListener;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/**
 * Mark Six trend page (the Mark Six menu's 走势图, MarkSixRecordActivity mode 3): two tabs (rb_1, rb_2) over the drawn
 * issues, one page each (LotteryChoiceAdapter view types 7 and 8); TabCheckListener kind 3 switches them.
 */
public class EveryColorFragment extends BaseMvpFragment<CheckPresenter> {
    /**
     * Index 0 is the rb_1 page (view type 7), index 1 the rb_2 page (view type 8).
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_tabs;
    }

    @Override
    public void initData() {
        // The empty check keeps a second initData call from adding a second pair of pages.
        if (fragments.isEmpty()) {
            fragments.add(new Page(7, R.layout.item_liuhecai_trend_total));
            fragments.add(new Page(8, R.layout.item_liuhecai_trend_special));
        }
    }

    @Override
    public void initViews() {
        RadioGroup group = rootView.findViewById(R.id.rg_type);
        group.setOnCheckedChangeListener(new TabCheckListener(3, this));
        // Checking rb_1 after the listener is set fires it, so the first tab opens through the
        // same path as a user tap.
        group.check(R.id.rb_1);
    }

    /** The drawn issues, newest first: one row each on both pages. */
    public void show(List<IssueInfo> issues) {
        for (Fragment fragment : fragments) {
            Page page = (Page) fragment;
            page.rows.clear();
            for (IssueInfo issue : issues) {
                page.rows.add(issue.getIssue());
            }
            // A page whose view isn't built yet has no adapter; its rows are still filled and are
            // handed to the adapter created in onCreateView.
            if (page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Switching to null, or to the page already shown, does nothing.
        if (to == null || from == to) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // Hiding instead of removing keeps the page added, so returning to it shows it again
        // rather than adding it a second time.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.frameLayout, to);
        }
        transaction.commit();
        currentFragment = to;
    }

    /** One tab: the rows in the adapter's view type and row layout. */
    public static class Page extends Fragment {
        public final List<String> rows = new ArrayList<>();
        public final int viewType;
        public final int layout;
        public RecyclerView list;
        public LotteryChoiceAdapter adapter;

        public Page(int viewType, int layout) {
            this.viewType = viewType;
            this.layout = layout;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // A new adapter is made each time the view is built, over this page's rows and its row
            // layout.
            adapter = new LotteryChoiceAdapter(layout, viewType, rows);
            list.setAdapter(adapter);
            return list;
        }
    }
}

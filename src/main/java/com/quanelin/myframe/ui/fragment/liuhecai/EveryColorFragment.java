package com.quanelin.myframe.ui.fragment.liuhecai;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import app.recharge.TabCheckListener;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** Lottery colour page: two tabs (rb_1, rb_2) over the pages its opener puts in fragments (TabCheckListener kind 3 switches them). */
public class EveryColorFragment extends BaseMvpFragment<CheckPresenter> {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_tabs;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        RadioGroup group = rootView.findViewById(R.id.rg_type);
        group.setOnCheckedChangeListener(new TabCheckListener(3, this));
        group.check(R.id.rb_1);
    }

    public void switchFragment(Fragment from, Fragment to) {
        if (to == null || from == to) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.frameLayout, to);
        }
        transaction.commit();
        currentFragment = to;
    }
}

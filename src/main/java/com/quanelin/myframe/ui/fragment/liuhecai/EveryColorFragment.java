package com.quanelin.myframe.ui.fragment.liuhecai;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import ekrlri.cvgonf.npqiyu.R;

/** Lottery colour page: its pages, the page shown and its index (TabCheckListener switches them). */
public class EveryColorFragment extends Fragment {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;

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

package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** Withdrawal page: its pages and the page shown (TabCheckListener switches them). */
public class WithdrawalMoneyFragment extends Fragment {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
}

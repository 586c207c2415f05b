package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

/** Offline (bank transfer) recharge records list: current page and its presenter. */
public class UnlineRechargeFragment extends Fragment {
    public int page = 1;
    public Object presenter;
}

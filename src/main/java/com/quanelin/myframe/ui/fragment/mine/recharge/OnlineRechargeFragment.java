package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

/** Online recharge records list: current page and its presenter. */
public class OnlineRechargeFragment extends Fragment {
    public int page = 1;
    public Object presenter;
}

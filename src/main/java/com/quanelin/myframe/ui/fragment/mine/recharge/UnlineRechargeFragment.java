package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

import app.response.RechargeResponse;
import app.view.Attachable;

/** Offline (bank transfer) recharge records list: current page, its presenter and the last reply shown. */
public class UnlineRechargeFragment extends Fragment implements Attachable {
    public int page = 1;
    public Object presenter;
    public RechargeResponse data;

    public void showData(RechargeResponse response) {
        data = response;
    }
}

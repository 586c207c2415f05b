package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

import app.response.VipPayResult;
import app.view.Attachable;

/** VIP pay page: whether a pay page was opened, and the pay login result (VipPayCallback). */
public class VIPPayFragment extends Fragment implements Attachable {
    public Boolean payStarted = Boolean.FALSE;
    public VipPayResult result;

    public void showVipPayResult(VipPayResult result) {
        this.result = result;
    }

    public void hideLoading() {
    }
}

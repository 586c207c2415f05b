package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

import app.bean.UsdtListResponse;
import app.response.UsdtPayResponse;
import app.view.Attachable;

/** USDT recharge page: the USDT addresses/channels and the recharge reply (UsdtPaymentCallback). */
public class USDTFragment extends Fragment implements Attachable {
    public UsdtPayResponse payment;
    public UsdtListResponse list;

    public void showUsdtPayment(UsdtPayResponse payment) {
        this.payment = payment;
    }

    public void showUsdtList(UsdtListResponse list) {
        this.list = list;
    }

    public void hideLoading() {
    }
}

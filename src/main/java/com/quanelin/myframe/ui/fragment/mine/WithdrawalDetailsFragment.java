package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import app.bean.WithdrawalDetailsResponse;
import app.view.Attachable;

/** Withdrawal records page; MineResultObserver hands it the loaded reply. */
public class WithdrawalDetailsFragment extends Fragment implements Attachable {
    public WithdrawalDetailsResponse data;

    public void showData(WithdrawalDetailsResponse data) {
        this.data = data;
    }
}

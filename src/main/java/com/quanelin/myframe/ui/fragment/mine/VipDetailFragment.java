package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import app.bean.VipDetailResponse;
import app.view.Attachable;

/** VIP detail page; MineResultObserver hands it the loaded reply. */
public class VipDetailFragment extends Fragment implements Attachable {
    public VipDetailResponse data;

    public void showData(VipDetailResponse data) {
        this.data = data;
    }

    public void dismissLoading() {
    }
}

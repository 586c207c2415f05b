package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import app.bean.SafeDetailResponse;
import app.view.Attachable;

/** Safe box records page; MineResultObserver hands it the loaded reply. */
public class SafeDetailFragment extends Fragment implements Attachable {
    public SafeDetailResponse data;

    public void showData(SafeDetailResponse data) {
        this.data = data;
    }
}

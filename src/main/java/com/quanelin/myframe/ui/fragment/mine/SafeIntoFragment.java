package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import app.bean.SafeResponse;
import app.view.Attachable;

/** Safe box deposit page; MineResultObserver hands it the loaded reply. */
public class SafeIntoFragment extends Fragment implements Attachable {
    public SafeResponse data;

    public void showData(SafeResponse data) {
        this.data = data;
    }

    public void dismissLoading() {
    }
}

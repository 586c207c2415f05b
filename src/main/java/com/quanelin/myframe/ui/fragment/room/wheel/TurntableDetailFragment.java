package com.quanelin.myframe.ui.fragment.room.wheel;

import androidx.fragment.app.Fragment;

import app.turntable.TurntableResponse;
import app.view.Attachable;

/** Wheel record page of TurntableRecordFragment (tabType as its dialog); MineResultObserver hands it the loaded reply. */
public class TurntableDetailFragment extends Fragment implements Attachable {
    public int tabType;
    public TurntableResponse data;

    public TurntableDetailFragment(int tabType) {
        this.tabType = tabType;
    }

    public void showData(TurntableResponse data) {
        this.data = data;
    }
}

package com.quanelin.myframe.ui.fragment.room.wheel;

/** "My records" page of TurntableRecordFragment: the caller's spins, cost and prize of each. */
public class TurntableMyFragment extends TurntableDetailFragment {

    public TurntableMyFragment(int tabType) {
        super(tabType);
    }

    @Override
    public int historyType() {
        return 1;
    }
}

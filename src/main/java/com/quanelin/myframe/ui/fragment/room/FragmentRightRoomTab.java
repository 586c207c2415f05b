package com.quanelin.myframe.ui.fragment.room;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;

/** A room category tab of the room's right drawer (argument "cate"): its rooms (bets), the drawer it sits in. */
public class FragmentRightRoomTab extends BaseMvpFragment {
    public static DrawerLayout drawerLayout;
    public final ArrayList rooms = new ArrayList<>();
    public int roomType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_ranking;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        ((TextView) rootView.findViewById(R.id.rank_list)).setText(String.valueOf(requireArguments().getInt("cate")));
    }
}

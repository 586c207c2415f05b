package com.quanelin.myframe.ui.fragment.liuhecai;

import androidx.fragment.app.Fragment;

/** Placeholder shown in the bet container until a play method is chosen. */
public class LiuHeCaiLotteryBetFragment extends Fragment {
}

package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

/** Self withdrawal page (members used so far: Fragment's own). */
public class WithdrawalSelfFragment extends Fragment {
}

package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** Self withdrawal page: the banks that can be added (names and their ids, same order). */
public class WithdrawalSelfFragment extends Fragment {
    public ArrayList bankKeys = new ArrayList();
    public ArrayList bankIds = new ArrayList();
}

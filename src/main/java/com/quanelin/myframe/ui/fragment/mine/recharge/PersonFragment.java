package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

/** Agent ("person") recharge page. */
public class PersonFragment extends Fragment {
}

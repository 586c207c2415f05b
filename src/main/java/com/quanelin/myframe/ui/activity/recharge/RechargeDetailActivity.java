package com.quanelin.myframe.ui.activity.recharge;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.view.BaseActivity;

/** Recharge records screen: online and offline record pages (TabCheckListener kind 0 switches them). */
public class RechargeDetailActivity extends BaseActivity {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;
}

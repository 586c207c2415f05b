package com.quanelin.myframe.ui.fragment.game;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Lottery hall list: tab titles, the selected one and the current tab. */
public class LottertFragment extends Fragment {
    public List titles = new ArrayList();
    public int selectedPosition;
    public int currentTab;

    public void switchTab(int tab) {
        currentTab = tab;
    }
}

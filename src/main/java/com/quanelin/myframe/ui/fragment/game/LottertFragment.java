package com.quanelin.myframe.ui.fragment.game;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;

/** Lottery hall list: its items and adapter, tab titles, the selected one and the current tab. */
public class LottertFragment extends Fragment {
    public List titles = new ArrayList();
    public int selectedPosition;
    public int currentTab;
    public List items = new ArrayList();
    public ItemAdapter adapter;

    public void switchTab(int tab) {
        currentTab = tab;
    }

    public void updateList(List list) {
        items = list;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

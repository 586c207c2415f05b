package com.quanelin.myframe.ui.widget;

import androidx.fragment.app.Fragment;

import lazy.Refreshable;

/** The game lobby page: pulling it to refresh reloads its pager (the lobby itself is a later step). */
public class GameVenue extends Fragment {
    public Refreshable pager;
}

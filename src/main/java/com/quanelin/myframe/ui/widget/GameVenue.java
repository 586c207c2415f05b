package com.quanelin.myframe.ui.widget;

import androidx.fragment.app.Fragment;

import lazy.Refreshable;

/** The game lobby page (GameFollowFragment): pulling it to refresh (ActionDispatcher) reloads its pager. */
public class GameVenue extends Fragment {
    public Refreshable pager;
}

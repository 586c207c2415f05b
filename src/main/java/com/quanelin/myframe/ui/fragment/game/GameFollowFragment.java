package com.quanelin.myframe.ui.fragment.game;

import androidx.fragment.app.Fragment;

/** Game lobby page: the platform being joined and its loading state. */
public class GameFollowFragment extends Fragment {
    public int platformId;

    public void dismissLoading() {
    }
}

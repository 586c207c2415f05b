package com.quanelin.myframe.ui.fragment.action;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.helper.PlaybackListener;

/** Discount list page: its list's layout manager and the listener told whether the list is at its top. */
public class TaskDiscountFragment extends Fragment {
    public LinearLayoutManager layoutManager;
    public PlaybackListener playbackListener;
}

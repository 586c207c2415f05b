package com.quanelin.myframe.ui.fragment.home;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Home tab; its bound views' clicks arrive through HomeClickListener. */
public class HomeFragment extends Fragment {

    public void onClick(View view) {
    }
}

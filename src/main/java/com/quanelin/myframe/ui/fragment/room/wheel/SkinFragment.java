package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Page of the room's wheel dialog (its content is the turntable step's). */
public class SkinFragment extends Fragment {
    /** Clicks of the page's buttons (its listeners hand them here; the wheel's own actions are the turntable step's). */
    public void onClick(View view) {
    }
}

package com.quanelin.myframe.ui.fragment.room.wheel;

import androidx.fragment.app.Fragment;

/** Page of the room's wheel dialog (its content is the turntable step's). */
public class TurntableFragment extends Fragment {
}

package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;

import app.turntable.SkinClickListener;

/** The skin wheel of TurntableDialogFragment (type 2): its own pool and cost; clicks through SkinClickListener. */
public class SkinFragment extends TurntableFragment {

    @Override
    public int wheelType() {
        return 1;
    }

    @Override
    public View.OnClickListener clickListener() {
        return new SkinClickListener(this, 0);
    }
}

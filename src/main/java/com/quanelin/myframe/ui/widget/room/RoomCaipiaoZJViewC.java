package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;

/** Bulletin bar announcing a lottery win (kind 1 queue). */
public class RoomCaipiaoZJViewC extends BulletinBarView {

    public RoomCaipiaoZJViewC(Context context) {
        this(context, null);
    }

    public RoomCaipiaoZJViewC(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}

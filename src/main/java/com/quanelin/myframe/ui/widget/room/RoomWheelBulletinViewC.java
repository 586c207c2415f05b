package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;

/** Bulletin bar announcing a wheel prize (kind 7 queue). */
public class RoomWheelBulletinViewC extends BulletinBarView {

    public RoomWheelBulletinViewC(Context context) {
        this(context, null);
    }

    public RoomWheelBulletinViewC(Context context, AttributeSet attrs) {
        super(context, attrs, 7);
    }
}

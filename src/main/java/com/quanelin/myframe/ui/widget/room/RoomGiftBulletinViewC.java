/*
 * Both constructors lead to BulletinBarView with kind 3, and a bar built in code passes no
 * attributes.
 */
package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;

/** Bulletin bar announcing a gift (kind 3 queue). */
public class RoomGiftBulletinViewC extends BulletinBarView {

    public RoomGiftBulletinViewC(Context context) {
        this(context, null);
    }

    public RoomGiftBulletinViewC(Context context, AttributeSet attrs) {
        super(context, attrs, 3);
    }
}

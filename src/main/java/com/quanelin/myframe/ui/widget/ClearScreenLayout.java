package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The room's overlay layer (chat, buttons) above the video. */
public class ClearScreenLayout extends FrameLayout {
    public ClearScreenLayout(Context context) {
        super(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A VideoView with only the inflation constructor, so it can be declared in a layout; it adds no
 * behavior.
 */
package com.quanelin.myframe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The login screen's full-screen background video. */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for com.fanwe.library.view.CircleImageView (library not served): an ImageView, as its callers use it.
 */
package com.fanwe.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An edit box with a shared static limit field that starts at 6; the constructor only passes its
 * arguments through.
 */
package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Payment password box. */
public class PayEditText extends AppCompatEditText {
    public static int limit = 6;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

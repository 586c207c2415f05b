/*
 * Builds a horizontal title bar in code: back icon, title, down arrow and a fixed-text issue
 * button, centered vertically. Callers set the title and the back action through the setters and
 * reach the arrow through getimgArrow, while mode is only stored.
 */
package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar of the Mark Six screens: back, title, menu arrow and the issue-info button. */
public class LiuhecaiHeader extends LinearLayout {
    public final ImageView backView;
    public final TextView titleView;
    public final ImageView imgArrow;
    public final TextView issueInfoView;
    public int mode;

    public LiuhecaiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        titleView = new TextView(context);
        imgArrow = new ImageView(context);
        imgArrow.setImageResource(android.R.drawable.arrow_down_float);
        issueInfoView = new TextView(context);
        issueInfoView.setText("开奖记录");
        addView(backView);
        // Width 0 with weight 1 makes the title take all the space the other three views leave,
        // which pushes the arrow and the issue button to the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(imgArrow);
        addView(issueInfoView);
    }

    public ImageView getimgArrow() {
        return imgArrow;
    }

    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

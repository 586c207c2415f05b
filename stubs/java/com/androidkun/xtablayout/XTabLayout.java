// Stand-in for XTabLayout (com.androidkun.xtablayout), which is not served: a scrolling strip of the ViewPager's
// page titles, with the members the app's callers use.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Builds one clickable title tab per ViewPager page, once; unlike XTabLayout, the tabs never
 * follow later swipes or adapter changes, and tabMode changes no layout.
 */
public class XTabLayout extends HorizontalScrollView {
    public int dividerWidth;
    public int dividerHeight;
    public int dividerColor;
    public int dividerGravity;
    public int tabMode;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new LinearLayout(context));
    }

    public void setTabMode(int mode) {
        tabMode = mode;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        LinearLayout strip = (LinearLayout) getChildAt(0);
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab);
        }
    }
}

// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout, not served here): the refresh footer
// view, a plain TextView.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout, not served here): the refresh header
// view, a plain TextView.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

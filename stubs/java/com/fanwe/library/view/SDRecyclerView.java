// Stand-in for com.fanwe.library.view.SDRecyclerView (fanwe library, not served here): the record
// dialogs only use it as a plain androidx RecyclerView.
package com.fanwe.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SDRecyclerView extends RecyclerView {
    public SDRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

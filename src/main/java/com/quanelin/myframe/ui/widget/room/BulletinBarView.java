package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.TimedQueue;

/** A room's bulletin bar over the queue of its kind; busy while one item shows (3 s), the queue waits meanwhile. */
public class BulletinBarView extends AppCompatTextView {
    public final TimedQueue queue;
    public boolean busy;

    public BulletinBarView(Context context, AttributeSet attrs, int kind) {
        super(context, attrs);
        queue = new TimedQueue(this, kind);
    }

    /** Shows one item (posted by DelayedTask as UiMessage); the bar frees itself after 3 s. */
    public void show(Object item) {
        setText(String.valueOf(item));
        setVisibility(View.VISIBLE);
        queue.handler.postDelayed(() -> {
            setVisibility(View.GONE);
            busy = false;
        }, 3000L);
    }
}

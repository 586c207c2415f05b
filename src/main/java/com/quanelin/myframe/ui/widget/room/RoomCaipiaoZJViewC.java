package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.TimedQueue;

/** Bulletin bar announcing a lottery win (kind 1 queue); busy while one shows (3 s), the queue waits meanwhile. */
public class RoomCaipiaoZJViewC extends AppCompatTextView {
    public final TimedQueue queue = new TimedQueue(this, 1);
    public boolean busy;

    public RoomCaipiaoZJViewC(Context context) {
        super(context);
    }

    public RoomCaipiaoZJViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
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

package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.TimedQueue;

/** Bulletin bar announcing a gift (kind 3 queue); busy while one shows (3 s), the queue waits meanwhile. */
public class RoomGiftBulletinViewC extends AppCompatTextView {
    public final TimedQueue queue = new TimedQueue(this, 3);
    public boolean busy;

    public RoomGiftBulletinViewC(Context context) {
        super(context);
    }

    public RoomGiftBulletinViewC(Context context, AttributeSet attrs) {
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

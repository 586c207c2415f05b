package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import app.room.tasks.DelayedTask;
import models.CarSvgaItem;

/** Plays the mount (car) entrances of the room one after another (DelayedTask kind 2 takes the next). */
public class RoomCarsSVGAPlayViewC extends FrameLayout {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable = new DelayedTask(2, this);
    public final List<Object> items = new ArrayList<>();
    public final SVGAImageView svgaView;
    public CarSvgaItem current;
    public Object dispatcher;
    public int position;
    public boolean finished = true;

    public RoomCarsSVGAPlayViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        svgaView = new SVGAImageView(context);
        addView(svgaView);
    }

    /** Queues an entrance; an idle player starts at once. */
    public void add(CarSvgaItem item) {
        items.add(item);
        if (finished) {
            finished = false;
            handler.post(runnable);
        }
    }

    /** Plays the current entrance for 3 s; then it is dropped and the next one is taken. */
    public void play() {
        position = items.indexOf(current);
        svgaView.startAnimation();
        handler.postDelayed(() -> {
            stopAnimation();
            items.remove(current);
            handler.post(runnable);
        }, 3000L);
    }

    public void stopAnimation() {
        svgaView.stopAnimation();
    }
}

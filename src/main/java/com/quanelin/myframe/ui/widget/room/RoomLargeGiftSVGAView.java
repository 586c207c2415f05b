package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGAImageView;

/** Large gift animation shown over the room: its SVGA view, the group it sits in and its release handler. */
public class RoomLargeGiftSVGAView {
    public final Context context;
    public ViewGroup group;
    public SVGAImageView svgaView;
    public boolean showing;
    public Object handler;

    public RoomLargeGiftSVGAView(Context context) {
        this.context = context;
    }
}

package app.util;

import android.view.View;

import android.content.res.Resources;
import android.os.Handler;

import java.util.List;

/** View size helpers and release of finished countdowns. */
public final class ViewUtils {
    /** dp to pixels for the display density, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /** Drops every pending callback and message of the handler. */
    public static void detach(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }

    public static void release(List items) {
        items.clear();
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Stops the view's running animation. */
    public static void clearView(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    /** Removes every child of the group. */
    public static void clearGroup(android.view.ViewGroup group) {
        if (group != null) {
            group.removeAllViews();
        }
    }

    /** Drops the gift animation's release handler. */
    public static void releaseAnimation(app.gift.GiftAnimation animation) {
        animation.handler = null;
    }

    /** Detaches the large gift's SVGA view from its group. */
    public static void releaseView(com.quanelin.myframe.ui.widget.room.RoomLargeGiftSVGAView view) {
        if (view.group != null && view.svgaView != null) {
            view.group.removeView(view.svgaView);
        }
    }
}

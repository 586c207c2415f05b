package app.util;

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
}

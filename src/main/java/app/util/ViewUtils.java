package app.util;

import android.content.res.Resources;

/** View size helpers. */
public final class ViewUtils {
    /** dp to pixels for the display density, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}

package app.layout;

import android.graphics.Rect;
import android.view.View;

/** Applies a new clip rect to a view. */
public final class RectUpdater {
    public static void apply(View view, Rect rect) {
        view.setClipBounds(rect);
    }
}

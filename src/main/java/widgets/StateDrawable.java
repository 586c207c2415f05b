/*
 * View that puts its tint list back on the background each time its drawable state changes.
 */
package widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A view whose background takes its tint on each drawable-state change. */
public class StateDrawable extends View {
    public ColorStateList tint;

    public StateDrawable(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // super runs first so the new state is in place. A view without a background is skipped,
        // and a null tint clears any tint.
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (background != null) {
            background.setTintList(tint);
        }
    }
}

package app.viewcompat;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

/** A CoordinatorLayout that keeps the last insets it was given. */
public class InsetsLayout extends CoordinatorLayout {
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public InsetsLayout(Context context) {
        super(context);
    }
}

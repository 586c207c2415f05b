/*
 * Wraps a PopupWindow and a dim amount. showAtLocation places the popup at the given gravity over
 * the parent with no offset, then dims what lies behind it.
 */
package popup;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A popup window made by PopupBuilder; shown over a parent view with the dim that the builder set. */
public final class CenteredPopup {
    public final PopupWindow window;
    public final float dimAmount;

    public CenteredPopup(PopupWindow window, float dimAmount) {
        this.window = window;
        this.dimAmount = dimAmount;
    }

    public void showAtLocation(View parent, int gravity) {
        window.showAtLocation(parent, gravity, 0, 0);
        // This runs after showAtLocation, when the popup's root view carries the WindowManager
        // params that the dim flag goes on.
        View root = window.getContentView().getRootView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        // A dimAmount of 0 or less skips dimming, and so do missing params.
        if (params != null && dimAmount > 0) {
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = dimAmount;
            ((WindowManager) parent.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
    }

    public void dismiss() {
        window.dismiss();
    }
}

package drawer;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** Lets the drawer at one edge (gravity 3 left, 5 right) peek: DispatchRunnable kind 12. */
public final class DrawerCloseTask {
    public ViewDragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawerLayout;
    /** Set once the children got their cancel event. */
    public boolean childrenCanceledTouch;

    /** The child drawer whose absolute horizontal gravity is the given one, or null. */
    public View findDrawer(int gravity) {
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, drawerLayout.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }
}

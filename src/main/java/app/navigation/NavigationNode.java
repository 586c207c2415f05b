package app.navigation;

import android.view.MenuItem;

/** A menu (node of a menu tree). */
public class NavigationNode {
    public NavigationNode parent;
    public boolean open = true;

    public NavigationNode getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }

    /** Performs the item's action; false when it is disabled. */
    public boolean dispatch(MenuItem item, Object presenter, int flags) {
        return item.isEnabled();
    }
}

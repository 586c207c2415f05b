package app.navigation;

import android.view.MenuItem;

/** Told about item selection and mode changes of a menu. */
public interface NavigationListener {
    boolean onMenuItemSelected(NavigationNode node, MenuItem item);

    void onMenuModeChange(NavigationNode node);
}

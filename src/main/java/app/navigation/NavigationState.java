package app.navigation;

import android.view.MenuItem;

/** A menu item that hover tracking hands on. */
public interface NavigationState extends MenuItem {
}

package app.common;

import android.view.MenuItem;

import app.navigation.NavigationNode;
import app.navigation.NavigationState;

/** Hover over the items of a cascading menu. */
public interface MenuHoverListener {
    void onItemHoverEnter(NavigationNode node, NavigationState item);

    void onItemHoverExit(NavigationNode node, MenuItem item);
}

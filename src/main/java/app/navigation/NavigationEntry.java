package app.navigation;

import android.view.MenuItem;

/** One shown menu of a cascade and the item that opened it. */
public final class NavigationEntry {
    public final NavigationNode node;
    public final MenuItem handler;

    public NavigationEntry(NavigationNode node, MenuItem handler) {
        this.node = node;
        this.handler = handler;
    }
}

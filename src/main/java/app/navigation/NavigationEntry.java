package app.navigation;

import android.view.MenuItem;

/** One shown menu of a cascade and the item that opened it. */
public final class NavigationEntry {
    public final NavigationNode node;
    public final MenuItem item;

    public NavigationEntry(NavigationNode node, MenuItem item) {
        this.node = node;
        this.item = item;
    }
}

package app.navigation;

/** Told when a menu closes or a submenu asks to open. */
public interface NavigationCallback {
    void onCloseMenu(NavigationNode node, boolean allMenusAreClosing);

    boolean onOpenSubMenu(NavigationNode node);
}

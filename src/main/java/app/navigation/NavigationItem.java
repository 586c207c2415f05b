package app.navigation;

/** A submenu: a node nested under another one. */
public class NavigationItem extends NavigationNode {
}

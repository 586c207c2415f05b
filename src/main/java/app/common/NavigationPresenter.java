package app.common;

import app.navigation.NavigationCallback;
import app.navigation.NavigationNode;

/** A menu presenter: its own menu node and the callback it reports to. */
public class NavigationPresenter {
    public NavigationCallback callback;
    public NavigationNode node;
}

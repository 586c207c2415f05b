package app.gift;

import lottery.ListSelection;

/** Selection of the mount panel. */
public final class PanelSelector {
    public final ListSelection selected = new ListSelection();

    public ListSelection getSelected() {
        return selected;
    }
}

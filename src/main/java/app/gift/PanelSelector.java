package app.gift;

import lottery.LotteryController;

/** Selection of the mount panel. */
public final class PanelSelector {
    public final LotteryController selected = new LotteryController();

    public LotteryController getSelected() {
        return selected;
    }
}

package com.quanelin.myframe.ui.activity.market;

/** Sell records of the sell coin screen; refresh reloads the bound cards and whether selling is open. */
public class SellRecordAdapter {
    public final SellCoinActivity activity;
    public int refreshes;

    public SellRecordAdapter(SellCoinActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        refreshes++;
        activity.presenter.loadBindCardList();
        activity.presenter.loadWithdrawalOpen();
    }
}

package com.quanelin.myframe.ui.activity.market;

/** Sell records of the sell coin screen; refresh reloads them. */
public class SellRecordAdapter {
    public void refresh() {
    }
}

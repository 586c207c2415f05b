package app.adapter;

import android.view.View;

import quickadapter.BaseQuickAdapter;

/** Tap on a row of a BaseQuickAdapter. */
public interface OnChildClickListener {
    void onChildClick(int position, View view, BaseQuickAdapter adapter);
}

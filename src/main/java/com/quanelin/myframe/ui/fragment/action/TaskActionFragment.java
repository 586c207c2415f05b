package com.quanelin.myframe.ui.fragment.action;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import app.api.ApiService;

/** Task activities page: one tab per task kind, each a TaskDiscountFragment (TabCheckListener kind 2 switches them). */
public class TaskActionFragment extends ChildActionFragment {
    public static int tabType;

    @Override
    public Observable types(ApiService api) {
        return api.getQuestTypes();
    }

    @Override
    public Fragment page(String id) {
        return ChessDiscountFragment.of(new TaskDiscountFragment(), id);
    }

    @Override
    public int kind() {
        return 2;
    }
}

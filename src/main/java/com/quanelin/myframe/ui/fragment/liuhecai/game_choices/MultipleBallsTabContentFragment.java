/*
 * Lists every group in groups through one LotteryChoiceAdapter, with an ActionDispatcher handling
 * clicks, and ends the loading state once setupViews has wired the list. refreshData hands the
 * same groups list back to the adapter and needs setupViews to have created it first.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;
import java.util.List;

import app.lottery.ui.LotteryChoiceAdapter;
import app.ui.start.ModeCheckPresenter;
import app.view.BaseMvpFragment;

import app.callback.ActionDispatcher;

import base.GameChoiceFragment;

/**
 * 多球选号
 */
public class MultipleBallsTabContentFragment extends GameChoiceFragment<ModeCheckPresenter> {
    public final ArrayList items = new ArrayList<>();
    public final List groups;
    public LotteryChoiceAdapter adapter = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public MultipleBallsTabContentFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_common_multiple_ball_recyclerview;
    }

    @Override
    public void setupViews() {
        if (adapter == null) {
            adapter = new LotteryChoiceAdapter(groups, 12);
        }
        recyclerView.setAdapter(adapter);
        // Keeps as many offscreen item views as there are groups, so with 4 groups up to 4
        // scrolled-off rows stay bound instead of being rebound when they return.
        recyclerView.setItemViewCacheSize(groups.size());
        adapter.clickListener = new ActionDispatcher(0, this);
        dismissLoading();
    }

    @Override
    public void refreshData() {
        items.clear();
        adapter.setData(groups);
    }
}

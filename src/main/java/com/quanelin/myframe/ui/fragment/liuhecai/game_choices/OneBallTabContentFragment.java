/*
 * Lists every group in groups as a three-column grid through one LotteryChoiceAdapter, with an
 * ActionDispatcher handling clicks. refreshData gives the same groups list back to the adapter,
 * which exists only once setupViews has run.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 单球选号
 */
public class OneBallTabContentFragment extends GameChoiceFragment<ModeCheckPresenter> {
    public final ArrayList items = new ArrayList<>();
    public final List groups;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public LotteryChoiceAdapter adapter;

    public OneBallTabContentFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_common_one_ball_recyclerview;
    }

    @Override
    public void setupViews() {
        if (adapter == null) {
            adapter = new LotteryChoiceAdapter(groups, 13);
        }

        // Three spans per row, with one span per item since no lookup is set: 8 groups lay out as
        // rows of 3, 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The offscreen cache is sized to the group count, so with 8 groups up to 8 scrolled-off
        // items are kept without rebinding.
        recyclerView.setItemViewCacheSize(groups.size());
        adapter.clickListener = new ActionDispatcher(1, this);
    }

    @Override
    public void refreshData() {
        items.clear();
        adapter.setData(groups);
    }
}

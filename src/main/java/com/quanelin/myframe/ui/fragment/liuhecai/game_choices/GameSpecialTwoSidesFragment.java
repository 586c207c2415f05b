/*
 * Shows the bet options of the first group in groups as a two-column vertical grid. setupViews
 * titles the screen with the group's name, reports it to the host LotteryGameChoiceActivity, and
 * binds a LotteryChoiceAdapter over the group's BetInfo list, with a ChoiceClickListener on the
 * same list. refreshData feeds the group's current list to that adapter, which stays null until
 * setupViews has run.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.lottery.ui.LotteryChoiceAdapter;
import app.ui.start.ModeCheckPresenter;
import app.view.BaseMvpFragment;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;
import java.util.List;

import listener.ChoiceClickListener;

import model.GameDataDTO;

import base.GameChoiceFragment;

import model.BetInfo;

/**
 * 特殊、两面
 */
public class GameSpecialTwoSidesFragment extends GameChoiceFragment<ModeCheckPresenter> {
    public final ArrayList items = new ArrayList<>();
    public final List groups;
    public LotteryChoiceAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * groups needs a GameDataDTO at index 0, or setupViews and refreshData throw on the get or on
     * the cast.
     */
    public GameSpecialTwoSidesFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_special_two_sides;
    }

    @Override
    public void setupViews() {
        String name = ((GameDataDTO) groups.get(0)).getName();
        tvTitle.setText(name);
        ((LotteryGameChoiceActivity) activity).setSelectedBallType(name);
        List<BetInfo> data = ((GameDataDTO) groups.get(0)).getGameModels();

        // The adapter is kept across repeat setupViews calls on this instance.
        if (adapter == null) {
            adapter = new LotteryChoiceAdapter(data, 14, 0);
        }

        // Two spans, vertical and not reversed, with one span per item: 7 options fill rows of 2,
        // 2, 2 and 1 from the top.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new ChoiceClickListener(28, this, data);
    }

    @Override
    public void refreshData() {
        items.clear();
        List<BetInfo> data = ((GameDataDTO) groups.get(0)).getGameModels();
        adapter.setData(data);
    }
}

/*
 * Shows the bet options of the group at DEFAULT_INDEX in a three-column vertical grid. setupViews
 * titles the screen with the group's name, sends it to the host LotteryGameChoiceActivity, and
 * gives the group's BetInfo list to a LotteryChoiceAdapter whose ChoiceClickListener is built over
 * that list. refreshData reloads the adapter from the same group and relies on setupViews having
 * created it.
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
 * 头数 + 尾数
 */
public class GameHeadTailNumbersFragment extends GameChoiceFragment<ModeCheckPresenter> {
    /**
     * Every lookup in this class reads the group at this index, so groups must hold a GameDataDTO
     * there or the get and the cast throw.
     */
    public static final int DEFAULT_INDEX = 0;
    public final List groups;
    public final ArrayList items = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public LotteryChoiceAdapter adapter;

    public GameHeadTailNumbersFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_head_tail_numbers;
    }

    @Override
    public void setupViews() {
        String name = ((GameDataDTO) groups.get(DEFAULT_INDEX)).getName();
        tvTitle.setText(name);
        ((LotteryGameChoiceActivity) activity).setSelectedBallType(name);

        // No span size lookup is set, so each item takes one of the three spans: 10 options lay
        // out as rows of 3, 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List<BetInfo> data = ((GameDataDTO) groups.get(DEFAULT_INDEX)).getGameModels();
        // The adapter is built once per fragment instance, so a repeat setupViews reuses it with
        // its first list while the click listener is rebuilt.
        if (adapter == null) {
            adapter = new LotteryChoiceAdapter(data, 11, 0);
        }
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new ChoiceClickListener(27, this, data);
    }

    @Override
    public void refreshData() {
        items.clear();
        adapter.setData(((GameDataDTO) groups.get(DEFAULT_INDEX)).getGameModels());
    }
}

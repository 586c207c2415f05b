/*
 * Shows the bet options of the first GameDataDTO in groups. setupViews puts that group's name in
 * the title, passes it to the host LotteryGameChoiceActivity, and hands the group's BetInfo list
 * to a LotteryChoiceAdapter whose click listener is built over the same list. refreshData reloads
 * the adapter from the group's current list, so it must run only after setupViews has set adapter,
 * which starts null.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.widget.TextView;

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
 * 色波
 */
public class GameColorWaveFragment extends GameChoiceFragment<ModeCheckPresenter> {
    public final ArrayList items = new ArrayList<>();
    public final List groups;
    public LotteryChoiceAdapter adapter = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * groups must hold a GameDataDTO at index 0: an empty list throws IndexOutOfBoundsException in
     * setupViews and refreshData, and any other element type throws ClassCastException.
     */
    public GameColorWaveFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_color_wave;
    }

    @Override
    public void setupViews() {
        String name = ((GameDataDTO) groups.get(0)).getName();
        tvTitle.setText(name);
        ((LotteryGameChoiceActivity) activity).setSelectedBallType(name);

        List<BetInfo> data = ((GameDataDTO) groups.get(0)).getGameModels();

        // The adapter is made only once per fragment instance, so a later setupViews keeps the
        // first adapter and only rebinds it and replaces its click listener.
        if (adapter == null) {
            adapter = new LotteryChoiceAdapter(data, 10, 0);
        }
        recyclerView.setAdapter(adapter);

        adapter.clickListener = new ChoiceClickListener(26, this, data);
    }

    @Override
    public void refreshData() {
        items.clear();
        adapter.setData(((GameDataDTO) groups.get(0)).getGameModels());
    }
}

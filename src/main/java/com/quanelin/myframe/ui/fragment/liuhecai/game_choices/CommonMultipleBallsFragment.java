/*
 * Lets the player pick a sub-type of a ball game from a horizontal tab strip and shows that
 * sub-type's choices in a child fragment below. setupViews turns each GameDataDTO group into a tab
 * name and opens the first group. selectTab clears the host activity's selected bets, sets its
 * ball type and replaces the child content. createContent is the hook subclasses override to
 * supply a different content fragment, and refreshData passes through to whichever content is
 * current.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;
import java.util.List;

import app.lottery.ui.LotteryChoiceAdapter;
import app.ui.start.ModeCheckPresenter;
import app.view.BaseMvpFragment;
import base.GameChoiceFragment;
import listener.ClickDispatcher;
import model.GameDataDTO;

/**
 * 多球玩法: one tab per sub-type (e.g. 二连肖, 三连肖); the chosen tab's cells are shown below and
 * its name becomes the selected ball type.
 */
public class CommonMultipleBallsFragment extends GameChoiceFragment<ModeCheckPresenter> {
    /**
     * Raw list whose entries are cast to GameDataDTO; it must not be empty, since setupViews opens
     * entry 0.
     */
    public final List groups;
    public Fragment content;

    public CommonMultipleBallsFragment(List groups) {
        this.groups = groups;
    }

    @Override
    public void initPresenter() {
        BaseMvpFragment.initPresenters();
        presenter = new ModeCheckPresenter(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liuhecai_common_balls;
    }

    @Override
    public void setupViews() {
        List names = new ArrayList();
        for (Object group : groups) {
            names.add(((GameDataDTO) group).getName());
        }
        LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(R.layout.item_game_choices, 15, names);
        // Taps go to ClickDispatcher kind 15 with the same name list the adapter shows, so tab
        // positions match positions in groups.
        adapter.onItemClickListener = new ClickDispatcher(15, this, names);
        RecyclerView tabs = rootView.findViewById(R.id.rvTabs);
        tabs.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        tabs.setAdapter(adapter);
        selectTab(0);
    }

    /** Shows the sub-type at position; picks of the previous tab are dropped. */
    public void selectTab(int position) {
        GameDataDTO group = (GameDataDTO) groups.get(position);
        // The host must be a LotteryGameChoiceActivity or this cast throws.
        LotteryGameChoiceActivity host = (LotteryGameChoiceActivity) activity;
        // Bets are cleared before the new ball type is set, so picks from the old sub-type are not
        // kept.
        host.selectedBets.clear();
        host.setSelectedBallType(group.getName());
        content = createContent(group.getGameModels());
        getChildFragmentManager().beginTransaction().replace(R.id.tabContainer, content).commit();
    }

    public Fragment createContent(List models) {
        return new MultipleBallsTabContentFragment(models);
    }

    @Override
    public void refreshData() {
        // The current content must be a GameChoiceFragment for the cast below to succeed.
        if (content != null) {
            ((GameChoiceFragment) content).refreshData();
        }
    }
}

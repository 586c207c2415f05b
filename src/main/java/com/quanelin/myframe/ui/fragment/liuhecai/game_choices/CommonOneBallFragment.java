package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 单球玩法: a grid of balls per sub-type; with showTabs false only the first sub-type is offered.
 */
public class CommonOneBallFragment extends CommonMultipleBallsFragment {
    public CommonOneBallFragment(List groups, boolean showTabs) {
        super(showTabs ? groups : groups.subList(0, 1));
    }

    @Override
    public Fragment createContent(List models) {
        return new OneBallTabContentFragment(models);
    }
}

package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import java.util.List;

/**
 * 正两面: the same two-sides grid as 特两面.
 */
public class GameBothSidesFragment extends GameSpecialTwoSidesFragment {
    public GameBothSidesFragment(List groups) {
        super(groups);
    }
}

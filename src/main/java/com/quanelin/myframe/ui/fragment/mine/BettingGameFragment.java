package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.bean.BettingGameResponse;
import app.bean.GameTypeItem;
import app.view.Attachable;

/** Bet record page: game type filter and the loaded games (BettingGameObserver). */
public class BettingGameFragment extends Fragment implements Attachable {
    public List<GameTypeItem> gameList;
    public BettingGameResponse games;

    public void showGameList(BettingGameResponse games) {
        this.games = games;
    }

    public void dismissLoading() {
    }
}

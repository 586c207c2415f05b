/*
 * Shows a player's bet records, filterable by platform. onViewCreated attaches the presenter, asks
 * for the platform list and loads the bets of all platforms. Replies arrive through showGameList
 * for bets and through dismissLoading for the platform list. Tapping a platform row calls load
 * with its index, which narrows the next request to that platform's name, and each reply replaces
 * the bet rows.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import app.bean.BettingGameResponse;
import app.bean.GameTypeItem;
import app.lifecycle.ContentSink;
import app.observer.BettingPresenter;
import app.request.GameDataRequest;
import app.request.IdRequest;
import app.view.Attachable;
import ekrlri.cvgonf.npqiyu.R;

/** Bet record page: the platforms ("all" first, BettingGameObserver) filter the loaded bets. */
public class BettingGameFragment extends Fragment implements Attachable, ContentSink {
    public final BettingPresenter presenter = new BettingPresenter();
    public List<GameTypeItem> gameList;
    public BettingGameResponse games;
    /**
     * True from the platform request until dismissLoading.
     */
    public boolean loading;
    public LinearLayout platformList, betList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_betting_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        platformList = view.findViewById(R.id.bet_platforms);
        betList = view.findViewById(R.id.bet_list);
        presenter.attachView(this);
        loading = true;
        // The platform list request; its reply later fills gameList.
        presenter.loadBetRecord(new IdRequest());
        load(0);
    }

    /** Loads the bets of the platform at index (0: all). */
    public void load(int index) {
        GameDataRequest request = new GameDataRequest();
        // Index 0 sends no platform, so the server returns every platform's bets; any other index
        // needs gameList already set.
        if (index > 0) {
            request.setPlatform(gameList.get(index).getName());
        }
        presenter.loadBettingGame(request);
    }

    public void showGameList(BettingGameResponse games) {
        this.games = games;
        betList.removeAllViews();
        // A reply without data leaves the list empty, since the old rows are already removed.
        if (games.getData() == null) {
            return;
        }
        for (Map<String, Object> bet : games.getData()) {
            TextView row = new TextView(getContext());
            // A missing key prints as null, so a bet without cost ends with "null".
            row.setText(bet.get("platform") + " " + bet.get("issue") + " " + bet.get("method") + " " + bet.get("cost"));
            betList.addView(row);
        }
    }

    /** The observer sets gameList after this returns: the rows are built once it has. */
    public void dismissLoading() {
        loading = false;
        platformList.post(this::showPlatforms);
    }

    public void showPlatforms() {
        // Nothing to show until the observer has set gameList.
        if (gameList == null) {
            return;
        }
        platformList.removeAllViews();
        for (int i = 0; i < gameList.size(); i++) {
            // Copied into an effectively final local so each row's click lambda keeps its own
            // index.
            int index = i;
            TextView row = new TextView(getContext());
            row.setText(gameList.get(i).getName());
            row.setOnClickListener(v -> load(index));
            platformList.addView(row);
        }
    }
}

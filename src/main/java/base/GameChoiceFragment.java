package base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

import app.view.BaseMvpFragment;

import model.BetInfo;

/**
 * Base of the bet fragments of the game-choice screen; picks go into the host's selectedBets.
 */
public abstract class GameChoiceFragment<P extends CheckPresenter> extends BaseMvpFragment<P> {
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void initData() {
    }

    /** Adds the bet when it is not picked yet, removes it otherwise, and updates the totals. */
    public void toggleBet(BetInfo bet) {
        LotteryGameChoiceActivity host = (LotteryGameChoiceActivity) activity;
        if (!host.selectedBets.remove(bet)) {
            host.selectedBets.add(bet);
        }
        host.updateTotalBets();
    }

    public abstract void initPresenter();

    public abstract void setupViews();

    public abstract void refreshData();
}

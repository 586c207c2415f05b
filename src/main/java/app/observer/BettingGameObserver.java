/*
 * Handles the results of the two BettingPresenter requests for a BettingGameFragment, choosing the
 * branch by type: 0 shows the game data, and any other value refills the fragment's gameList. Each
 * branch first asks the owner for its view and does nothing when that returns null. The view is
 * cast to BettingGameFragment, so the presenter must be attached to one.
 */
package app.observer;

import app.bean.BettingGameResponse;
import app.bean.GameListResponse;
import app.bean.GameTypeItem;
import app.net.BaseObserver;
import app.util.ToastUtil;
import com.quanelin.myframe.ui.fragment.mine.BettingGameFragment;
import ekrlri.cvgonf.npqiyu.R;

public final class BettingGameObserver extends BaseObserver {
    /* 0: betting game request, otherwise the bet record request */
    public final int type;
    public final BettingPresenter owner;

    @Override
    public final void onFailure(Throwable th, String str) {
        switch (this.type) {
            case 0:
                if (BettingPresenter.viewForBettingGameFailureCheck(this.owner) != null) {
                    // A failed game-data request changes nothing on the fragment; only the null
                    // check above runs.
                    BettingPresenter.viewForBettingGameFailure(this.owner).getClass();
                    return;
                }
                return;
            default:
                if (BettingPresenter.viewForBetRecordFailureCheck(this.owner) != null) {
                    ((BettingGameFragment) BettingPresenter.viewForBetRecordFailure(this.owner)).dismissLoading();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                BettingGameResponse bettingGameResponse = (BettingGameResponse) obj;
                if (BettingPresenter.viewForBettingGameSuccessCheck(this.owner) != null) {
                    ((BettingGameFragment) BettingPresenter.viewForBettingGameSuccess(this.owner)).showGameList(bettingGameResponse);
                    return;
                }
                return;
            default:
                GameListResponse gameListResponse = (GameListResponse) obj;
                if (BettingPresenter.viewForBetRecordSuccessCheck(this.owner) != null) {
                    // Loading is dismissed before the code is checked, so it ends on both the
                    // success path and the error path.
                    BettingGameFragment bettingGameFragment = (BettingGameFragment) BettingPresenter.viewForBetRecordSuccess(this.owner);
                    bettingGameFragment.dismissLoading();
                    if (gameListResponse.getCode() == 0) {
                        bettingGameFragment.gameList = gameListResponse.getData();
                        // prepend an "all" entry to the list
                        GameTypeItem gameTypeItem = new GameTypeItem();
                        gameTypeItem.setName(bettingGameFragment.getResources().getString(R.string.qbpt));
                        // Inserting at index 0 shifts the received entries by one: a response list
                        // [A, B] becomes [new item, A, B]. getData must return a non-null list
                        // that accepts add.
                        bettingGameFragment.gameList.add(0, gameTypeItem);
                        return;
                    }
                    // A non-zero code leaves gameList as it was and shows the server message.
                    ToastUtil.showToast(gameListResponse.getMsg());
                    return;
                }
                return;
        }
    }

    public BettingGameObserver(BettingPresenter bettingPresenter, int i) {
        super();
        this.type = i;
        this.owner = bettingPresenter;
    }
}

/*
 * Routes the reply of a wallet request to the view of the presenter that issued it, choosing the
 * presenter type by code and casting presenter to ItemPresenter or RequestPresenter to match.
 * Success hands the parsed reply to the view. Failure shows the error on a ResultView for code 13,
 * or only ends the loading state of the withdrawal list for code 14.
 */
package app.coin.presenter;

import app.bean.WithdrawalDetailsResponse;
import app.model.ItemResult;
import app.net.BaseObserver;
import app.presenter2.ItemPresenter;
import app.presenter2.RequestPresenter;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import contract.ResultView;

/** Observer of the wallet presenters' requests: code 13 ItemPresenter's card bind (to its ResultView), 14 RequestPresenter's withdraw log (to WithdrawalDetailsFragment). */
public final class PresenterObserver extends BaseObserver {
    public final CheckPresenter presenter;
    public final int code;

    public PresenterObserver(CheckPresenter presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        // Each branch reads the view before using it and skips delivery when it is null. A code
        // other than 13 or 14 leaves the reply undelivered on both paths.
        if (code == 13 && ItemPresenter.viewForError((ItemPresenter) presenter) != null) {
            ((ResultView) ItemPresenter.viewForError((ItemPresenter) presenter)).httpError(msg);
        } else if (code == 14 && RequestPresenter.viewForError((RequestPresenter) presenter) != null) {
            ((WithdrawalDetailsFragment) RequestPresenter.viewForError((RequestPresenter) presenter)).dismissLoading();
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (code == 13 && ItemPresenter.viewForSuccess((ItemPresenter) presenter) != null) {
            ((ResultView) ItemPresenter.viewForSuccess((ItemPresenter) presenter)).showItem((ItemResult) response);
        } else if (code == 14 && RequestPresenter.viewForSuccess((RequestPresenter) presenter) != null) {
            ((WithdrawalDetailsFragment) RequestPresenter.viewForSuccess((RequestPresenter) presenter)).showData((WithdrawalDetailsResponse) response);
        }
    }
}

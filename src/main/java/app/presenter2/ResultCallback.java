/*
 * Observer for HomePresenter's requests, where code picks the expected result type and the view
 * method that receives it. On success it casts the payload to PageResult, ItemResult or
 * DetailResult and calls showPage, showItem or showDetail. On failure it sends the error message
 * to httpError. The view is fetched through the presenter's static accessors when each event
 * arrives and cast to ResultView, so mView must implement that interface.
 */
package app.presenter2;

import app.net.BaseObserver;

import app.model.DetailResult;
import app.model.ItemResult;
import app.result.PageResult;

import contract.ResultView;

public final class ResultCallback extends BaseObserver {
    // which HomePresenter request this serves: 0 bank list, 1 bind card, else bind card hint
    public final int code;
    public final HomePresenter presenter;

    public ResultCallback(HomePresenter homePresenter, int code) {
        this.code = code;
        presenter = homePresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (code) {
            case 0:
                {
                    // The payload must match the type for this code, or the cast throws
                    // ClassCastException.
                    PageResult resultEntry = (PageResult) o;
                    ((ResultView) HomePresenter.viewForHistory(presenter)).showPage(resultEntry);
                    return;
                }
            case 1:
                {
                    ItemResult resultEntry = (ItemResult) o;
                    ((ResultView) HomePresenter.viewForBind(presenter)).showItem(resultEntry);
                    return;
                }
            // Any code other than 0 or 1, not only 2, lands here.
            default:
                {
                    DetailResult resultEntry = (DetailResult) o;
                    ((ResultView) HomePresenter.viewForHint(presenter)).showDetail(resultEntry);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Throwable e, String errorMsg) {
        // Every code ends in httpError with the same message; only the accessor differs, and each
        // accessor returns the same mView.
        switch (code) {
            case 0:
                ((ResultView) HomePresenter.viewForHistoryError(presenter)).httpError(errorMsg);
                return;
            case 1:
                ((ResultView) HomePresenter.viewForBindError(presenter)).httpError(errorMsg);
                return;
            default:
                ((ResultView) HomePresenter.viewForHintError(presenter)).httpError(errorMsg);
                return;
        }
    }
}

/*
 * Delivers a Mark Six list reply to the MarkSixRecordView of whichever presenter issued it,
 * choosing by code, and reports failures to that view's onRecordError. A null view skips delivery
 * on both paths, so replies that come after the view has gone are dropped.
 */
package app.coin.presenter;

import app.lottery.model.ListDataResponse;
import app.lottery.model.PageResponse;
import app.lottery.model.SingleDataResponse;
import app.lottery.presenter.DetailPresenter;
import app.lottery.presenter.NoticePresenter;
import app.lottery.presenter.ResultPresenter;
import app.lottery.view.MarkSixRecordView;
import app.net.BaseObserver;

/**
 * Hands a Mark Six list reply to its view; code 24: ResultPresenter (bet records), 25:
 * NoticePresenter (issue notices), 26: DetailPresenter (rules).
 */
public final class RequestCallback extends BaseObserver {
    public final Object presenter;
    public final int code;

    public RequestCallback(Object presenter, int code) {
        this.presenter = presenter;
        this.code = code;
    }

    /**
     * Picks the presenter accessor that matches code and outcome. Any code other than 24 or 25
     * falls to DetailPresenter, so presenter must have the type its code implies or the cast
     * throws.
     */
    private MarkSixRecordView view(boolean success) {
        switch (code) {
            case 24:
                return (MarkSixRecordView) (success ? ResultPresenter.getViewForSuccess((ResultPresenter) presenter) : ResultPresenter.getViewForFailure((ResultPresenter) presenter));
            case 25:
                return (MarkSixRecordView) (success ? NoticePresenter.getViewForSuccess((NoticePresenter) presenter) : NoticePresenter.getViewForFailure((NoticePresenter) presenter));
            default:
                return (MarkSixRecordView) (success ? DetailPresenter.getViewForSuccess((DetailPresenter) presenter) : DetailPresenter.getViewForFailure((DetailPresenter) presenter));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorDesc) {
        MarkSixRecordView view = view(false);
        if (view != null) {
            view.onRecordError(errorDesc);
        }
    }

    @Override
    public void onSuccess(Object baseResponse) {
        MarkSixRecordView view = view(true);
        if (view == null) {
            return;
        }
        // The reply is cast along the same split as view(). Code 24 gets a PageResponse, 25 a
        // SingleDataResponse, and 26 or any other code a ListDataResponse passed to onRules.
        switch (code) {
            case 24:
                view.onBetRecords((PageResponse) baseResponse);
                return;
            case 25:
                view.onNotices((SingleDataResponse) baseResponse);
                return;
            default:
                view.onRules((ListDataResponse) baseResponse);
        }
    }
}

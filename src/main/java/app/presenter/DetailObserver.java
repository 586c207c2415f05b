/*
 * Routes a DetailPresenter reply to the presenter's current view, casting both the view and the
 * reply to the types that kind expects. Kinds below 4 go to LiveLotteryView and kinds of 4 and
 * above go to RecordView. The attached view must therefore match the kinds that are subscribed, or
 * a ClassCastException follows. A reply that arrives after the view is gone is dropped.
 */
package app.presenter;

import app.lottery.view.LiveLotteryView;
import app.lottery.view.RecordView;
import app.net.BaseObserver;
import app.response.RecordResult;
import app.result.BettingRecordResult;
import app.result.IssueResponse;
import app.result.LotteryInitResult;
import app.result.PageResult;
import app.result.RulesResponse;

/**
 * Hands a DetailPresenter reply to its view; kind: 0 init, 1 bet, 2 issue, 3 rules (LiveLotteryView),
 * 4 issue record, 5 bet record (RecordView).
 */
public final class DetailObserver extends BaseObserver {
    public final DetailPresenter presenter;
    public final int kind;

    public DetailObserver(DetailPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onFailure(Throwable e, String errorDesc) {
        Object view = presenter.mView;
        // The view is read once per callback, so a reply that arrives after detach is ignored
        // rather than raising an error.
        if (view == null) {
            return;
        }
        // Kind 5 and any higher kind count as record errors; for example, kind 7 calls httpError.
        if (kind >= 4) {
            ((RecordView) view).httpError(errorDesc);
        } else {
            ((LiveLotteryView) view).onLotteryError(errorDesc);
        }
    }

    @Override
    public void onSuccess(Object baseResponse) {
        Object view = presenter.mView;
        if (view == null) {
            return;
        }
        switch (kind) {
            case 0:
                ((LiveLotteryView) view).onLotteryInit((LotteryInitResult) baseResponse);
                return;
            case 1:
                ((LiveLotteryView) view).onLotteryBet((PageResult) baseResponse);
                return;
            case 2:
                ((LiveLotteryView) view).onLotteryIssue((IssueResponse) baseResponse);
                return;
            case 3:
                ((LiveLotteryView) view).onLotteryRules((RulesResponse) baseResponse);
                return;
            case 4:
                ((RecordView) view).onRecordResult((RecordResult) baseResponse);
                return;
            // Any kind outside 0 to 4, for example 5 or 6, is handled as a bet record.
            default:
                ((RecordView) view).onBettingRecordResult((BettingRecordResult) baseResponse);
        }
    }
}

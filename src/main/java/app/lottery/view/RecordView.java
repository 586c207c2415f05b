package app.lottery.view;

import app.result.BettingRecordResult;
import app.response.RecordResult;
import app.view.Attachable;

/** View of the draw-result and betting-record lists, fed by app.presenter.DetailPresenter. */
public interface RecordView extends Attachable {
    void onRecordResult(RecordResult result);

    void onBettingRecordResult(BettingRecordResult result);

    void httpError(String error);

    void onRetry();
}

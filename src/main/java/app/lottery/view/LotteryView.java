/*
 * A lottery screen implements these callbacks to get lottery data, game results, the issue record,
 * banner account info or an error.
 */
package app.lottery.view;

import app.lottery.model.DataResponse;
import app.lottery.model.LotteryResponse;
import app.lottery.model.SingleDataResponse;
import app.mvp.MvpView;
import app.response.AccountInfoResponse;
import app.view.Attachable;

/** View fed by LotteryPresenter through PresenterCallback. */
public interface LotteryView extends Attachable, MvpView {
    void onLotteryDataLoaded(LotteryResponse lotteryData);

    void onGameResultLoaded(DataResponse gameResult);

    void onIssueRecordResult(SingleDataResponse lotteryIssuesData);

    void onBannerLoaded(AccountInfoResponse bannerData);

    /**
     * Gets a failed request's message in place of a loaded result.
     */
    void onRequestError(String error);
}

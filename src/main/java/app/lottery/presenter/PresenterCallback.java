package app.lottery.presenter;

import app.lottery.model.DataResponse;
import app.lottery.model.LotteryResponse;
import app.lottery.model.SingleDataResponse;
import app.net.BaseObserver;
import app.response.AccountInfoResponse;
import app.lottery.view.LotteryView;

/**
 * Hands the results of {@link LotteryPresenter}'s requests to its view; the index tells which request it serves.
 */
public final class PresenterCallback extends BaseObserver {

    /**
     * Which request this serves: 0 fetchInit, 1 placeOutBet, 2 fetchIssueRecord, 3
     * fetchSummary. Any value outside 0 to 2 takes the summary branch.
     */
    public final int index;
    public final LotteryPresenter presenter;

    public PresenterCallback(LotteryPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    /**
     * For indexes 0 to 2 the text is the throwable's message and s joined by a comma; an expired
     * session comes with no throwable and shows s alone, as the summary branch does.
     */
    @Override
    public final void onFailure(Throwable e, String s) {
        LotteryPresenter lotterypresenter = this.presenter;
        if (e == null) {
            ((LotteryView) LotteryPresenter.getViewForSummaryError(lotterypresenter)).onRequestError(s);
            return;
        }
        switch (this.index) {
            case 0:
                ((LotteryView) LotteryPresenter.getViewForInitError(lotterypresenter)).onRequestError(e.getMessage() + "," + s);
                return;
            case 1:
                ((LotteryView) LotteryPresenter.getViewForOutBetError(lotterypresenter)).onRequestError(e.getMessage() + "," + s);
                return;
            case 2:
                ((LotteryView) LotteryPresenter.getViewForIssueRecordError(lotterypresenter)).onRequestError(e.getMessage() + "," + s);
                return;
            default:
                ((LotteryView) LotteryPresenter.getViewForSummaryError(lotterypresenter)).onRequestError(s);
                return;
        }
    }

    /**
     * obj is cast to the type its index expects. If an index is paired with the wrong request,
     * this throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object obj) {
        LotteryPresenter lotterypresenter = this.presenter;
        switch (this.index) {
            case 0:
                LotteryResponse lotteryresponse = (LotteryResponse) obj;
                ((LotteryView) LotteryPresenter.getViewForInit(lotterypresenter)).onLotteryDataLoaded(lotteryresponse);
                return;
            case 1:
                DataResponse dataresponse = (DataResponse) obj;
                ((LotteryView) LotteryPresenter.getViewForOutBet(lotterypresenter)).onGameResultLoaded(dataresponse);
                return;
            case 2:
                SingleDataResponse singledataresponse = (SingleDataResponse) obj;
                ((LotteryView) LotteryPresenter.getViewForIssueRecord(lotterypresenter)).onIssueRecordResult(singledataresponse);
                return;
            // Reached by index 3, the account-info request, whose reply is an AccountInfoResponse.
            default:
                AccountInfoResponse banner = (AccountInfoResponse) obj;
                ((LotteryView) LotteryPresenter.getViewForSummary(lotterypresenter)).onBannerLoaded(banner);
                return;
        }
    }
}

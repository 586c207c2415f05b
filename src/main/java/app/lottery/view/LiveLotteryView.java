/*
 * A live-room lottery screen implements these callbacks to get init data, bet pages, issues, rules
 * or an error.
 */
package app.lottery.view;

import app.result.IssueResponse;
import app.result.LotteryInitResult;
import app.result.PageResult;
import app.result.RulesResponse;
import app.view.Attachable;

/** View of the in-room lottery, fed by app.presenter.DetailPresenter (kinds 0 to 3). */
public interface LiveLotteryView extends Attachable {
    void onLotteryInit(LotteryInitResult result);

    void onLotteryBet(PageResult result);

    void onLotteryIssue(IssueResponse result);

    void onLotteryRules(RulesResponse result);

    /**
     * Gets the failure text in place of a result.
     */
    void onLotteryError(String error);
}

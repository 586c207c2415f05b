/*
 * Gives one delivery method per response type, each an empty default, so a screen overrides only
 * the deliveries its own requests produce. A response sent to a method the screen did not override
 * is dropped without any sign. The caller picks the method, so a screen must override the exact
 * name and overload its request code leads to.
 */
package contract;

import app.response.EmptyResponse;
import app.response.GameTypeListResponse;
import app.response.TypeGamesResponse;
import app.result.ClassifyListResponse;
import app.result.FollowListResponse;
import app.result.LivePayDeductResponse;
import app.result.LotteryListResponse;
import app.result.VideoResponse;
import com.quanelin.myframe.bean.HostCarteResponse;
import model.ApiResponse;

/**
 * Screen that RoomRecordPresenter delivers to (ResultCallback picks the method by request code). A screen
 * overrides the deliveries of the requests it sends.
 */
public interface ResultView {
    default void showBlacklist(LivePayDeductResponse response) {}
    default void showDeposit(VideoResponse response) {}
    default void showDepositEvent(VideoResponse response) {}
    default void showResult(EmptyResponse response) {}
    default void showInfo(HostCarteResponse response) {}
    default void showResponse(ApiResponse response) {}
    /**
     * showDetail is overloaded with the DetailResult version. The argument's static type picks
     * which one runs, so a bare null argument does not compile without a cast.
     */
    default void showDetail(TypeGamesResponse response) {}
    default void showSummary(GameTypeListResponse response) {}
    /**
     * showStatusError and showStatus take the same response type; the caller's choice of method,
     * not the payload, tells a failure from a normal status.
     */
    default void showStatusError(FollowListResponse response) {}
    default void showStatus(FollowListResponse response) {}
    default void showSessions(LotteryListResponse response) {}
    default void showProfile(ClassifyListResponse response) {}
    default void showPage(app.result.PageResult response) {}
    default void showItem(app.model.ItemResult response) {}
    default void showDetail(app.model.DetailResult response) {}
    /**
     * httpError, showError and showMessage all take plain text; a screen that overrides only one
     * of them ignores text sent to the others.
     */
    default void httpError(String msg) {}
    default void showError(String msg) {}
    default void showMessage(String msg) {}
    default void showEmpty() {}
    default void showLoading() {}
    default void showNoMore() {}
    default void refreshComplete() {}
}

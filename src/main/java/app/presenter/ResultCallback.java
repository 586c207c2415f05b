/*
 * Handles the responses of RoomRecordPresenter requests. The constructor's index decides, in both
 * onSuccess and onFailure, how the result is treated and which ResultView method receives it. Most
 * branches first test one static accessor of the owner for null, then call the view through
 * another accessor, and return without action when the test fails. Indices 1 and 7 share a
 * response type and are split again in dispatchEvent; 8 and 9 are split in dispatchError.
 */
package app.presenter;

import app.net.BaseObserver;
import app.result.LivePayDeductResponse;
import app.result.VideoResponse;
import app.result.ClassifyListResponse;
import app.result.LotteryListResponse;
import app.result.FollowListResponse;
import model.ApiResponse;
import app.response.TypeGamesResponse;
import app.response.EmptyResponse;
import app.response.GameTypeListResponse;
import com.quanelin.myframe.bean.HostCarteResponse;
import contract.ResultView;

public final class ResultCallback extends BaseObserver {
    // Selects which request of the owner this callback answers.
    public final int index;
    /**
     * The presenter whose view accessors every branch reads. It is fixed at construction.
     */
    public final RoomRecordPresenter owner;

    public ResultCallback(RoomRecordPresenter roomRecordPresenter, int i) {
        // The index is stored without validation. A value such as 42 is accepted here and only
        // takes effect in the default branches.
        this.index = i;
        this.owner = roomRecordPresenter;
    }

    /**
     * t is cast according to the index. A callback built with an index whose response has another
     * type throws ClassCastException. Any index outside 0 to 10 falls to the default branch and
     * must carry a ClassifyListResponse.
     */
    @Override
    public final void onSuccess(Object t) {
        switch (this.index) {
            case 0:
                // On index 0 the blacklist reaches showBlacklist only when the checked view is
                // non-null. Otherwise the response is dropped with no fallback.
                LivePayDeductResponse blacklistInfo = (LivePayDeductResponse) t;
                if (RoomRecordPresenter.getView11(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView29(this.owner)).showBlacklist(blacklistInfo);
                    return;
                }
                return;
            // Indices 1 and 7 both carry a VideoResponse. dispatchEvent tells them apart: 1 shows a
            // deposit, 7 a deposit event.
            case 1:
                // The cast here only fixes the type. dispatchEvent reads index again to choose the
                // view method.
                dispatchEvent((VideoResponse) t);
                return;
            case 2:
                EmptyResponse result = (EmptyResponse) t;
                if (RoomRecordPresenter.getView39(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView34(this.owner)).showResult(result);
                    return;
                }
                return;
            case 3:
                // Indices 3, 4 and 5 skip the null check and cast the accessor's result straight
                // to ResultView, so for them the view must still be attached when the response
                // arrives.
                HostCarteResponse info = (HostCarteResponse) t;
                ((ResultView) RoomRecordPresenter.getView15(this.owner)).showInfo(info);
                return;
            case 4:
                ApiResponse response = (ApiResponse) t;
                ((ResultView) RoomRecordPresenter.getView13(this.owner)).showResponse(response);
                return;
            case 5:
                TypeGamesResponse dataBean = (TypeGamesResponse) t;
                ((ResultView) RoomRecordPresenter.getView6(this.owner)).showDetail(dataBean);
                return;
            case 6:
                GameTypeListResponse summary = (GameTypeListResponse) t;
                if (RoomRecordPresenter.getView10(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView35(this.owner)).showSummary(summary);
                    return;
                }
                return;
            case 7:
                dispatchEvent((VideoResponse) t);
                return;
            // Indices 8 and 9 both carry a FollowListResponse. dispatchError sends 8 to showStatusError
            // and 9 to showStatus.
            case 8:
                dispatchError((FollowListResponse) t);
                return;
            case 9:
                dispatchError((FollowListResponse) t);
                return;
            case 10:
                LotteryListResponse sessionIds = (LotteryListResponse) t;
                if (RoomRecordPresenter.getView5(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView3(this.owner)).showSessions(sessionIds);
                    return;
                }
                return;
            default:
                ClassifyListResponse profile = (ClassifyListResponse) t;
                if (RoomRecordPresenter.getView38(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView22(this.owner)).showProfile(profile);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable e, String msg) {
        // Failures use the same index but react differently. Indices 0, 1, 8, 9, 10 and default
        // pass msg to httpError, 2 passes it to showError and 3 to showMessage. Indices 4, 5, 6
        // and 7 ignore msg and call showEmpty, showLoading, showNoMore and refreshComplete. No
        // branch reads the Throwable e.
        switch (this.index) {
            case 0:
                if (RoomRecordPresenter.getView24(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView16(this.owner)).httpError(msg);
                    return;
                }
                return;
            case 1:
                if (RoomRecordPresenter.getView30(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView32(this.owner)).httpError(msg);
                    return;
                }
                return;
            case 2:
                if (RoomRecordPresenter.getView26(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView19(this.owner)).showError(msg);
                    return;
                }
                return;
            // As in onSuccess, indices 3, 4 and 5 call the view with no null check, so the view
            // must be attached when the failure arrives.
            case 3:
                ((ResultView) RoomRecordPresenter.getView2(this.owner)).showMessage(msg);
                return;
            case 4:
                ((ResultView) RoomRecordPresenter.getView7(this.owner)).showEmpty();
                return;
            case 5:
                ((ResultView) RoomRecordPresenter.getView28(this.owner)).showLoading();
                return;
            case 6:
                if (RoomRecordPresenter.getView37(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView21(this.owner)).showNoMore();
                    return;
                }
                return;
            case 7:
                if (RoomRecordPresenter.getView31(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView14(this.owner)).refreshComplete();
                    return;
                }
                return;
            case 8:
                if (RoomRecordPresenter.getView1(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView40(this.owner)).httpError(msg);
                    return;
                }
                return;
            case 9:
                if (RoomRecordPresenter.getView41(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView33(this.owner)).httpError(msg);
                    return;
                }
                return;
            case 10:
                if (RoomRecordPresenter.getView17(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView9(this.owner)).httpError(msg);
                    return;
                }
                return;
            default:
                if (RoomRecordPresenter.getView4(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView18(this.owner)).httpError(msg);
                    return;
                }
                return;
        }
    }

    /**
     * Only index 1 is matched explicitly. Index 7 reaches showDepositEvent through the default
     * branch, as would any other index if this public method were called directly. Both branches
     * drop the event when their checked view is null.
     */
    public final void dispatchEvent(VideoResponse event) {
        switch (this.index) {
            case 1:
                if (RoomRecordPresenter.getView12(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView20(this.owner)).showDeposit(event);
                    return;
                }
                return;
            default:
                if (RoomRecordPresenter.getView42(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView25(this.owner)).showDepositEvent(event);
                    return;
                }
                return;
        }
    }

    /**
     * Index 8 is the only explicit case. Index 9 reaches showStatus through the default branch, as
     * would any other index on a direct call, and the response is dropped when the checked view is
     * null.
     */
    public final void dispatchError(FollowListResponse error) {
        switch (this.index) {
            case 8:
                if (RoomRecordPresenter.getView36(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView27(this.owner)).showStatusError(error);
                    return;
                }
                return;
            default:
                if (RoomRecordPresenter.getView8(this.owner) != null) {
                    ((ResultView) RoomRecordPresenter.getView23(this.owner)).showStatus(error);
                    return;
                }
                return;
        }
    }
}

/*
 * Sends two game requests through ApiService and routes each to a BettingGameObserver whose type
 * picks the handler: loadBettingGame uses type 0 and loadBetRecord uses type 1. Each request is
 * composed with ContentResolverQuery.transformer and bound to the view through
 * InstrumentationFormat.bindLifecycle before subscribing, so mView must be a ContentSink. The
 * static accessors expose mView to the observer, and all of them return the same field.
 */
package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.GameDataRequest;
import app.request.IdRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

public final class BettingPresenter extends CheckPresenter {

    public final void loadBetRecord(IdRequest idRequest) {
        // Type 1 lands in the observer's default branch, which expects a GameListResponse and
        // fills the fragment's gameList from the getGamePlatform result.
        if (ApiClient.getRetrofit() != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getGamePlatform(idRequest).compose(ContentResolverQuery.transformer)).subscribe(new BettingGameObserver(this, 1));
        }
    }

    public final void loadBettingGame(GameDataRequest gameListRequest) {
        // Without a Retrofit instance neither method sends anything, and the view receives no
        // callback.
        if (ApiClient.getRetrofit() != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getGameDataList(gameListRequest).compose(ContentResolverQuery.transformer)).subscribe(new BettingGameObserver(this, 0));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForBetRecordFailureCheck(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBettingGameSuccess(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBettingGameFailureCheck(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBetRecordSuccessCheck(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBettingGameSuccessCheck(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBetRecordSuccess(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBetRecordFailure(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    public static Attachable viewForBettingGameFailure(BettingPresenter bettingPresenter) {
        return bettingPresenter.mView;
    }

    /**
     * Left empty, so an update with an AppInfo causes no action in this presenter.
     */
    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}

/*
 * Requests the game report for a GameTimeRequest and passes the result to a MineResultObserver of
 * type 2, which shows a success on PersonalReportFragment. The two static accessors let that
 * observer read mView.
 */
package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.GameTimeRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

public final class PersonalReportPresenter extends CheckPresenter {

    public final void loadReport(GameTimeRequest gameTimeRequest) {
        // Unlike the bank-card load, this also skips when mView is null, so no request is sent
        // before a view is attached.
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getGameReport(gameTimeRequest).compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 2));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForFailure(PersonalReportPresenter personalReportPresenter) {
        return personalReportPresenter.mView;
    }

    public static Attachable viewForSuccess(PersonalReportPresenter personalReportPresenter) {
        return personalReportPresenter.mView;
    }

    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}

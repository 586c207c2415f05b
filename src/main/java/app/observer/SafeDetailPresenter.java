/*
 * Sends a recommend-user log request for a CodeRequest and hands the result to a SafeWatcher built
 * with this presenter and the value 28. The two static accessors expose mView to that watcher.
 */
package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.CodeRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import app.watch.SafeWatcher;
import com.quanelin.myframe.base.CheckPresenter;

public final class SafeDetailPresenter extends CheckPresenter {

    public final void loadSafeDetail(CodeRequest codeRequest) {
        // Nothing is sent unless both a Retrofit instance and a view are present, and the caller
        // gets no callback otherwise.
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getRecommendUserLog(codeRequest).compose(ContentResolverQuery.transformer)).subscribe(new SafeWatcher(this, 28));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForFailure(SafeDetailPresenter safeDetailPresenter) {
        return safeDetailPresenter.mView;
    }

    public static Attachable viewForSuccess(SafeDetailPresenter safeDetailPresenter) {
        return safeDetailPresenter.mView;
    }

    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}

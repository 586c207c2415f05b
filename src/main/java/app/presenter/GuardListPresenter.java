/*
 * Fetches the guard configuration list when a Retrofit instance, an attached view and a non-empty
 * stored token are all present, and returns without a request otherwise. The call is composed with
 * the shared transformer and passed, together with the view cast to LifecycleView, through
 * InstrumentationFormat.bindLifecycle. A CoinResultCallback tagged 9 then subscribes on the
 * ObservableWrapper that comes back.
 */
package app.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.util2.InstrumentationFormat;
import model.AppInfo;
import app.lifecycle.LifecycleView;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.rx.ObservableWrapper;
import app.view.Attachable;
import coin.CoinResultCallback;
import com.quanelin.myframe.base.CheckPresenter;

public final class GuardListPresenter extends CheckPresenter {
    public GuardListPresenter() {
        super();
    }

    public final void requestGuardList() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // mView must implement LifecycleView, or the cast below throws ClassCastException
            // before any subscription is made.
            Observable responseObservable = ApiClient.getRetrofit()
                    .create(ApiService.class)
                    .getGuardConfigList()
                    .compose(ContentResolverQuery.TRANSFORMER);
            ((ObservableWrapper) InstrumentationFormat.bindLifecycle((LifecycleView) mView, responseObservable)).subscribe(new CoinResultCallback(this, 9));
        }
    }

    // Accessors to mView for the request callback.
    public static Attachable getView1(GuardListPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView2(GuardListPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int position, AppInfo info) {
    }
}

/*
 * Submits a GuardBuyRequest to purchaseGuardConfig when Retrofit, an attached view and a non-empty
 * stored token are all present, and otherwise returns without sending anything. The response
 * observable passes through the shared transformer and InstrumentationFormat.bindLifecycle before
 * CoinResultCallback subscribes to it.
 */
package app.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.GuardBuyRequest;
import app.util2.InstrumentationFormat;
import model.AppInfo;
import app.lifecycle.LifecycleView;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.rx.ObservableWrapper;
import app.view.Attachable;
import coin.CoinResultCallback;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Sends a purchaseGuardConfig request. It shares CoinResultCallback with GuardListPresenter, which
 * uses index 9 where this one uses 8.
 */
public final class GuardPurchasePresenter extends CheckPresenter {
    public GuardPurchasePresenter() {
        super();
    }

    public final void purchaseGuard(GuardBuyRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        // With an empty or null token the purchase is skipped without notice. No request is sent
        // and CoinResultCallback never runs, so the view gets neither a success nor a failure.
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // The attached view is cast to LifecycleView for bindLifecycle, so it must implement
            // that type.
            Observable responseObservable = ApiClient.getRetrofit()
                    .create(ApiService.class)
                    .purchaseGuardConfig(request)
                    .compose(ContentResolverQuery.TRANSFORMER);
            ((ObservableWrapper) InstrumentationFormat.bindLifecycle((LifecycleView) mView, responseObservable)).subscribe(new CoinResultCallback(this, 8));
        }
    }

    // Accessors to mView for the request callback.
    public static Attachable getView1(GuardPurchasePresenter presenter) {
        // Both accessors return the same field and differ only in name.
        return presenter.mView;
    }

    public static Attachable getView2(GuardPurchasePresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int position, AppInfo info) {
    }
}

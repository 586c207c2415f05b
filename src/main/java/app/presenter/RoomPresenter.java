package app.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.request.AnchorPageRequest;
import app.request.GuardPropRequest;
import app.request.MountRequest;
import app.request.RoomOfficerMessage;

import app.api.ApiService;
import app.net.ApiClient;
import app.util2.InstrumentationFormat;
import model.AppInfo;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.lifecycle.LifecycleView;
import app.coin.presenter.RoomReplyCallback;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Each request method binds one API call to the view's lifecycle. It then subscribes a callback
 * built from this presenter and a fixed code.
 */
public final class RoomPresenter extends CheckPresenter {

    /**
     * Set once at construction. Here it is read only by onUpdate, where it decides whether updates
     * reach the base class.
     */
    public final int type;

    public RoomPresenter(int type) {
        super();
        this.type = type;
    }

    // Types 0, 2 and 3 ignore updates; all others pass them on.
    @Override
    public void onUpdate(int what, AppInfo obj) {
        switch (type) {
            case 0:
            case 2:
            case 3:
                break;
            default:
                super.onUpdate(what, obj);
                break;
        }
    }

    /**
     * Returns without a request, and without telling the view, in three cases: Retrofit is not set
     * up, no view is attached, or the stored token is empty or absent. The same guard sits in
     * front of every token-bound loader in this class.
     */
    public void loadRecords(MountRequest v) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The shared transformer is applied before lifecycle binding, so each request gets both in
        // the same order.
        Observable observable = apiService.buyMount(v).compose(ContentResolverQuery.transformer);
        // In this class, ViewCompatHelper codes 0 to 5 each belong to one loader. Reusing a code
        // would make two loaders build identical callbacks.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 3));
    }

    public void loadByQuery(AnchorPageRequest d) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Returns the same way when there is no token, even though the call only reads a page.
        Observable observable = apiService.getAnchorPage(d).compose(ContentResolverQuery.transformer);
        // RoomReplyCallback gets 7 here and 6 in loadRanking.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new RoomReplyCallback(this,7));
    }

    public void loadAll() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getMountList().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 2));
    }

    public void loadPage(MountRequest n) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPropList(n).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 0));
    }

    /**
     * Only a missing Retrofit instance or view stops this request. It goes out even when no token
     * is stored.
     */
    public void loadSummary(RoomOfficerMessage w2) {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPopMessage(w2).compose(ContentResolverQuery.transformer);
        // AppLogger gets 1 here and 0 in loadDetail.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new AppLogger(this, 1));
    }

    public void loadDetail(RoomOfficerMessage w2) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.sendGroupMessage(w2).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new AppLogger(this, 0));
    }

    /**
     * This one needs an attached view but no token.
     */
    public void loadRanking() {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getFirstRcMountInfo().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new RoomReplyCallback(this,6));
    }

    public void loadList(GuardPropRequest o) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPopProp(o).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 1));
    }

    public void loadBanner(MountRequest m) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.receiveMount(m).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 4));
    }

    public void loadHistory(MountRequest g2) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.updateMountUse(g2).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ViewCompatHelper(this, 5));
    }
}

/*
 * Sends room requests for mounts, props, officer messages, the anchor page and first-recharge
 * mount info, and hands each reply to an observer built with this presenter and a fixed code. Each
 * public method checks its preconditions, creates an ApiService from the shared Retrofit instance,
 * applies ContentResolverQuery.transformer, ties the stream to mView's lifecycle through
 * InstrumentationFormat.bindLifecycle and subscribes. Methods can be called in any order, since
 * none reads state another writes. The type field plays no part in requests.
 */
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

public final class RoomPresenter extends CheckPresenter {

    /**
     * Set once in the constructor. In this class only onUpdate reads it, and it is never passed to
     * an observer.
     */
    public final int type;

    public RoomPresenter(int type) {
        super();
        this.type = type;
    }

    // Types 0, 2 and 3 ignore updates; all others pass them on.
    @Override
    public void onUpdate(int what, AppInfo obj) {
        // Cases 0, 2 and 3 fall through to one break, so adding a type to the ignored set needs
        // only another case label.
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
     * The stored token only acts as a gate. TextUtils.isEmpty rejects both null and "", so a
     * missing preference also skips the call, and the token is not put into the request here.
     */
    public void buyMount(MountRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        // The mView null check must come before the LifecycleView cast at subscribe. A view of
        // another type would throw ClassCastException there.
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // A new ApiService proxy is created from the shared Retrofit instance on each call.
        // getRetrofit is read twice, once in the check and once here.
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The transformer is applied before bindLifecycle, so the lifecycle binding wraps the
        // already transformed stream.
        Observable observable = apiService.buyMount(request).compose(ContentResolverQuery.transformer);
        // In this class, MountObserver codes 0 to 5 each belong to one loader. Reusing a code
        // would make two loaders build identical callbacks.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 3));
    }

    public void loadAnchorPage(AnchorPageRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getAnchorPage(request).compose(ContentResolverQuery.transformer);
        // RoomReplyCallback gets 7 here and 6 in loadFirstRechargeMount.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new RoomReplyCallback(this,7));
    }

    /**
     * Takes no argument, yet still needs a stored token.
     */
    public void loadMountList() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getMountList().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 2));
    }

    /**
     * Takes the same MountRequest type as buyMount, receiveMount and useMount, but calls
     * getPropList.
     */
    public void loadPropList(MountRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPropList(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 0));
    }

    /**
     * Only a missing Retrofit instance or view stops this request. It goes out even when no token
     * is stored.
     */
    public void sendPopMessage(RoomOfficerMessage message) {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPopMessage(message).compose(ContentResolverQuery.transformer);
        // OfficerMessageObserver gets 1 here and 0 in sendGroupMessage.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new OfficerMessageObserver(this, 1));
    }

    /**
     * Shares the RoomOfficerMessage argument with sendPopMessage, but unlike it needs a stored
     * token.
     */
    public void sendGroupMessage(RoomOfficerMessage message) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.sendGroupMessage(message).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new OfficerMessageObserver(this, 0));
    }

    /**
     * Skips the token check, as sendPopMessage does, so it runs once Retrofit and a view exist
     * even if no token is stored.
     */
    public void loadFirstRechargeMount() {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getFirstRcMountInfo().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new RoomReplyCallback(this,6));
    }

    /**
     * The only loader here that takes a GuardPropRequest. Its reply still goes to a MountObserver,
     * with code 1.
     */
    public void loadPopProp(GuardPropRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getPopProp(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 1));
    }

    /**
     * Same guard and pipeline as buyMount. Only the ApiService call and the code, 4, differ.
     */
    public void receiveMount(MountRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.receiveMount(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 4));
    }

    /**
     * Calls ApiService.updateMountUse and subscribes with code 5.
     */
    public void useMount(MountRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.updateMountUse(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new MountObserver(this, 5));
    }
}

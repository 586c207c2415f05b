/*
 * Sends twelve room-record and game requests through ApiService and hands each reply to a
 * ResultCallback built with this presenter and a code from 0 to 11, and each loader uses a
 * different code. Every loader checks its preconditions, creates an ApiService from the shared
 * Retrofit instance, applies ContentResolverQuery.transformer, binds the stream to mView's
 * lifecycle and subscribes. Four loaders need no token, and the other eight also require a
 * non-empty stored token. onUpdate ignores every update, and the static getView accessors hand
 * mView to code outside the class.
 */
package app.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.request.ContentRequest;
import app.request.IdRequest;
import app.request.RoomRequest;
import app.request.ToUserRequest;

import app.api.ApiService;
import app.net.ApiClient;
import app.util2.InstrumentationFormat;
import com.quanelin.myframe.bean.parme.HostCarteRequest;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;
import model.AppInfo;
import app.lifecycle.LifecycleView;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;

public final class RoomRecordPresenter extends CheckPresenter {

    /**
     * Adds no state of its own. The loaders read only the inherited mView and the preference and
     * client singletons.
     */
    public RoomRecordPresenter() {
        super();
    }


    /**
     * No token is needed here; the call is skipped only without Retrofit or without a view.
     * loadGameTypes, loadHostCarte and joinGame follow the same rule.
     */
    public void loadTypeGames(IdRequest request) {
        // Both checks run before mView is cast to LifecycleView. A view of another type would
        // throw ClassCastException on the subscribe line.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getTypeGames(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 5));
    }

    /**
     * The two separate ifs behave exactly like the combined condition in the other loaders:
     * Retrofit is checked first, then the view.
     */
    public void loadGameTypes() {
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The catalog call takes no argument, so repeated calls send identical requests.
        Observable observable = apiService.getGameTypeCatalog().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 6));
    }

    /**
     * The token is read only as a gate. TextUtils.isEmpty treats null and "" alike, so an absent
     * preference skips the call, and the token is not copied into the ToUserRequest here.
     */
    public void loadHostInfo(ToUserRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getHostInfo(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 9));
    }

    /**
     * Shares the RoomRequest type with loadSimpleVideo and loadMember. Only the ApiService method,
     * getUserVideoAsync, and code 7 set it apart.
     */
    public void loadUserVideo(RoomRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getUserVideoAsync(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 7));
    }

    public void loadHostCarte(HostCarteRequest request) {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        // A fresh ApiService proxy is created per call from the Retrofit instance checked just
        // above.
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getHostCarte(request).compose(ContentResolverQuery.transformer);
        // Code 3 is the only one given to a request built from a HostCarteRequest.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 3));
    }

    /**
     * Returns nothing to the caller, and the reply is handled only through the ResultCallback
     * subscription.
     */
    public void joinGame(IdRequest request) {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.joinGame(request).compose(ContentResolverQuery.transformer);
        // Code 4 follows the token-free rule, like code 5 in loadTypeGames.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 4));
    }

    /**
     * Calls ApiService.getNewFollowList with a ToUserRequest, the same request type as
     * loadHostInfo, and subscribes with code 8.
     */
    public void followHost(ToUserRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getNewFollowList(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 8));
    }

    /**
     * Calls getSimpleVideo with code 1. This and loadUserVideo can be called in either order,
     * since neither reads state the other writes.
     */
    public void loadSimpleVideo(RoomRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getSimpleVideo(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 1));
    }

    /**
     * Calls getLotteryList and subscribes with code 10.
     */
    public void loadLotteryList() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getLotteryList().compose(ContentResolverQuery.transformer);
        // Takes no argument, but still needs a stored token, as loadClassifyList does.
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 10));
    }

    /**
     * Calls getClassifyList with code 11, the highest code in use in this class.
     */
    public void loadClassifyList() {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.getClassifyList().compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 11));
    }

    /**
     * The only loader that takes a ContentRequest. It passes it to insertComplaint with code 2
     * under the token guard.
     */
    public void sendComplaint(ContentRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.insertComplaint(request).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 2));
    }

    /**
     * Passes the RoomRequest to ApiService.payLiveVideoDeduct and subscribes with code 0.
     */
    public void loadMember(RoomRequest l) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Observable observable = apiService.payLiveVideoDeduct(l).compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bindLifecycle(((LifecycleView)mView), observable).subscribe(new ResultCallback(this, 0));
    }

    /**
     * Empty override, so updates never reach the inherited onUpdate, whatever what or arg holds.
     */
    @Override
    public void onUpdate(int what, AppInfo arg) {
    }


    // Accessors to mView for ResultCallback.
    public static Attachable getView1(RoomRecordPresenter presenter) { return presenter.mView; }
    /**
     * Every accessor from getView2 to getView42 returns the same field as getView1, so the number
     * selects nothing. They read mView directly, with no null check, and so return null whenever
     * no view is set.
     */
    public static Attachable getView2(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView3(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView4(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView5(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView6(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView7(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView8(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView9(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView10(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView11(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView12(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView13(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView14(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView15(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView16(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView17(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView18(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView19(RoomRecordPresenter presenter) { return presenter.mView; }
    /**
     * Each accessor is static and takes the presenter as an argument, so passing a null presenter
     * throws NullPointerException on the field read.
     */
    public static Attachable getView20(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView21(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView22(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView23(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView24(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView25(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView26(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView27(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView28(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView29(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView30(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView31(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView32(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView33(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView34(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView35(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView36(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView37(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView38(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView39(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView40(RoomRecordPresenter presenter) { return presenter.mView; }
    public static Attachable getView41(RoomRecordPresenter presenter) { return presenter.mView; }
    /**
     * getView42 is the last accessor. Adding another changes nothing that the existing ones
     * return.
     */
    public static Attachable getView42(RoomRecordPresenter presenter) { return presenter.mView; }
}

/*
 * Starts the login screen's requests and hands their results to LoginCallback or ResponseObserver.
 * The three Retrofit calls (SMS code, phone login and platform init) each build an ApiService from
 * ApiClient, apply ContentResolverQuery's shared transformer, bind the call to the view's
 * lifecycle and subscribe a LoginCallback with type 3, 1 or 0. fetchUrl instead runs a
 * FetchCallable on the io scheduler and delivers its result on the main thread to a
 * ResponseObserver of type 0. The static accessors all return the same mView field, so callbacks
 * in the package can read the view each time a result arrives.
 */
package login;

import android.util.Log;

import com.quanelin.myframe.base.CheckPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.api.ApiService;

import app.net.ApiClient;

import app.request.LoginRequest;
import app.request.PhoneValidateRequest;
import app.request.VersionInfo;

import app.rx.ObservableWrapper;

import app.view.Attachable;
import app.view.FetchCallable;

import model.AppInfo;

import app.rx.ContentResolverQuery;

import app.lifecycle.LifecycleView;

public final class LoginPresenter extends CheckPresenter {

    /**
     * Does nothing with the progress or the AppInfo.
     */
    @Override
    public final void onUpdate(int progress, AppInfo appInfo) {

    }

    public final void requestSmsCode(PhoneValidateRequest requestInfo) {
        // Returns without notice when there is no Retrofit instance, so no callback runs and the
        // view is not told.
        if (ApiClient.getRetrofit() == null) return;
        Observable call = ApiClient.getRetrofit().create(ApiService.class).verifyPlatPhone(requestInfo)
                .compose(ContentResolverQuery.defaultTransformer);
        // bindToLifecycle receives mView cast to LifecycleView. Type 3 sends the reply to the SMS
        // branches of LoginCallback.
        ObservableWrapper.bindToLifecycle((LifecycleView) mView, call).subscribe(new LoginCallback(this, 3));
    }


    public final void loginByPhone(LoginRequest requestInfo) {
        // Both checks must pass, and if either fails the request is skipped silently.
        if (ApiClient.getRetrofit() == null || mView == null) return;
        Observable call = ApiClient.getRetrofit().create(ApiService.class).loginByPhone(requestInfo)
                .compose(ContentResolverQuery.defaultTransformer);
        // Type 1 sends success to handleLoginResult and failure to httpError with the error
        // message.
        ObservableWrapper.bindToLifecycle((LifecycleView) mView, call).subscribe(new LoginCallback(this, 1));
    }

    public final void fetchUrl(String requestUrl) {
        if (mView == null) return;
        Log.d("retrieveUrl", "requestUrl: " + requestUrl);
        // Unlike the Retrofit calls, this one is not bound to the view's lifecycle and uses no
        // shared transformer. The callable runs on Schedulers.io(), and ResponseObserver runs on
        // the Android main thread, where it reads and updates the activity.
        Observable
                .fromCallable(new FetchCallable(requestUrl, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(this, 0));
    }


    public final void initPlatform(VersionInfo requestInfo) {
        if (ApiClient.getRetrofit() == null || mView == null) return;
        Observable call = ApiClient.getRetrofit().create(ApiService.class).initPlatform(requestInfo)
                .compose(ContentResolverQuery.defaultTransformer);
        // Type 0 makes a success store the settings and start the captcha, and makes a failure
        // step through the activity's URL list.
        ObservableWrapper.bindToLifecycle((LifecycleView) mView, call).subscribe(new LoginCallback(this, 0));
    }

    /* Static accessors for the view, used by the callbacks in this package. */

    public static Attachable viewOnPromoteFailure(LoginPresenter presenter) {
        // Every accessor below returns the same mView field and differs only in name. A check call
        // followed by a use call reads the field twice, and the two agree unless mView changes
        // between them.
        return presenter.mView;
    }

    public static Attachable viewOnRequestFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnLoginFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnLoginResult(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOtherSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOtherResult(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnOtherFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnPromoteSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    /**
     * viewOnUrlError and viewOnUrlResponse are called by ResponseObserver, which casts the result
     * to LoginView.
     */
    public static Attachable viewOnUrlError(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnOtherResult(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnSmsSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnInitSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnSmsFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnPromoteFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnUrlResponse(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnSmsFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnInitFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnPromoteSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnRequestFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewCheckOnOtherSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnOtherFailure(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnSmsSuccess(LoginPresenter presenter) {
        return presenter.mView;
    }

}

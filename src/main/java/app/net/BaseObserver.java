/*
 * Base Rx observer for API calls that sends each result to onSuccess or onFailure and broadcasts
 * network trouble on the app EventBus. onNext casts the item to BaseResponse and branches on its
 * code. A 401 clears the saved login and routes to login, 403 and any thrown exception go to
 * onFailure, 501 signals a forced logout, and every other code goes to onSuccess. onError posts
 * network and HTTP error events, then hands the error to onFailure. Subclasses supply onSuccess
 * and onFailure, and the 401 counter belongs to each observer instance.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import app.dispatch.EventBus;
import app.events.ForceLogoutEvent;
import app.events.HttpErrorEvent;
import event.LogEvent;
import app.events.NetworkErrorEvent;
import logging.AppLogger;
import app.common.BaseResponse;
import prefs.PreferenceHelper;
import app.util.ToastUtil;
import app.util.ThrottleTimer;
import app.util3.Utils;

public abstract class BaseObserver<T> implements Observer<T> {

    private static String TAG = "BaseObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        AppLogger.d("Disposable==", d.toString());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.e(TAG, "error:"+e.getMessage());
        Log.e(TAG, "error:"+e);
        Log.e(TAG, "url:"+ PreferenceHelper.getInstance().readString("BASE_URL_KEY"));

        String errorMessage = Utils.errorMessage(e);
        boolean isUnknownHostException = false;

        if (e instanceof UnknownHostException) {
            isUnknownHostException = true;
            EventBus.getInstance().post(new NetworkErrorEvent(this.getClass().getName()+"onError"));
        }
        Log.e(TAG, "error2:"+ this.getClass().getName());
        // Observers declared inside CheckPresenter get names such as CheckPresenter$1, so this
        // check matches them and they skip the HttpErrorEvent. NetworkErrorEvent above is still
        // posted for any observer.
        boolean isOldMVP = this.getClass().getName().contains(CheckPresenter.class.getSimpleName());
        Log.e(TAG, "error2:"+ isOldMVP);
        if(!isOldMVP){
            if(isUnknownHostException|| e instanceof HttpException || e instanceof SocketTimeoutException){
                Log.e(TAG, "BASE MVP");
                EventBus.getInstance().post(new HttpErrorEvent(this.getClass().getName()+"onError"));
            }
        } else {
            Log.e(TAG, "NOT BASE MVP");
        }

        onFailure(e, errorMessage);
    }

    private ThrottleTimer blocker = new ThrottleTimer();
    /**
     * Counts the 401 responses this observer has seen. Only the first one opens LoginActivity;
     * later ones ask for the login dialog instead.
     */
    private int position;
    @Override
    public final void onNext(@NonNull T baseResponse) {
        try {
            // An item that is not a BaseResponse throws ClassCastException here and reaches
            // onFailure through the outer catch. A null message fails the same way, before the
            // code is checked.
            BaseResponse success = (BaseResponse) baseResponse;
            Log.i("BaseObserver", "start:" + baseResponse);
            Log.i("base-observer", "result:" + baseResponse);
            Log.i("CheckPresenter", "result from Observer::" + baseResponse);

            if (success.getMsg().contains("unknownhostexception") || success.getMsg().contains("no address associated with hostname")) {
                EventBus.getInstance().post(new NetworkErrorEvent(this.getClass().getName()+"onNext - 1"));
            }

            // session expired: clear the login state
            if (success.getCode() == 401) {
                position += 1;
                ToastUtil.show(success.getMsg());

                if (position == 1) {
                    Context context = MyApplication.application.getApplicationContext();
                    PreferenceHelper.edit("BASE_URL_KEY").putBoolean("isLogin", false);
                    PreferenceHelper.getInstance().putString("token", "");
                    PreferenceHelper.getInstance().putLong(Long.valueOf("0"));

                    Intent intent = new Intent(context, LoginActivity.class);
                    // The activity is started from the application context, which requires
                    // NEW_TASK, and CLEAR_TASK removes the existing back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } else {
                    PreferenceHelper.edit("BASE_URL_KEY").putBoolean("isLogin", false);
                    PreferenceHelper.getInstance().putString("token", "");
                    PreferenceHelper.getInstance().putLong(Long.valueOf("0"));
                    MyApplication.application.observable.notifyObservers("show_login_dialog") ;
                }

                // Subclasses get a null throwable here, so onFailure must handle e == null.
                onFailure(null,"会话过期");

                return;
            }

            // The 403 throw lands in the outer catch, which calls onFailure with an empty message.
            if (success.getCode() == 403)
                throw new RuntimeException("");
            // A 501 ends here, so neither onSuccess nor onFailure is called.
            if (success.getCode() == 501) {
                MyApplication.application.observable.notifyObservers(new ForceLogoutEvent(getClass().getCanonicalName()));
            } else {
                try {
                    onSuccess(baseResponse);
                    EventBus.getInstance().post(new LogEvent(this.getClass().getName()+"onNext"));
                } catch (Exception exception) {
                    if (exception instanceof UnknownHostException) {
                        EventBus.getInstance().post(new NetworkErrorEvent(this.getClass().getName()+"onNext - 3"));
                    }

                    String errorMsg = Utils.errorMessage(exception);
                    onFailure(exception, errorMsg);
                }
            }
        } catch (Exception e) {
            onFailure(e, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onFailure(Throwable e, String errorDesc);

    public abstract void onSuccess(Object baseResponse);

    public void onUnknownHost(){

    }
}

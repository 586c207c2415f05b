/*
 * Receives the results of the login screen's network calls and routes each one to the login
 * activity, using the integer type chosen when the callback is built. Type 0 handles platform
 * initialisation: on success it stores captcha and switch settings, and on failure it steps
 * through the activity's candidate URL list. Types 1 and 2 pass an ApiResponse to the activity's
 * login or device-login handler, type 3 covers the SMS code request, and type 4 reads an
 * invitation code. Any other type takes the BaseResponse path. The view is read from the presenter
 * when each callback runs, and several branches check it for null before casting it to
 * LoginActivity.
 */
package login;

import android.text.TextUtils;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.net.BaseObserver;

import contract.LoginView;

import model.AppInfo;
import app.common.BaseResponse;
import model.InvitationResponse;
import model.ApiResponse;

import prefs.PreferenceHelper;
import app.util.ToastUtil;

public final class LoginCallback extends BaseObserver {
    /**
     * Selects the branch in every callback method and is fixed at construction. The presenter in
     * this document subscribes type 0 for platform init, 1 for phone login and 3 for the SMS code.
     */
    public final int type;
    /**
     * The view is read through this presenter each time a callback runs rather than captured, so a
     * callback sees whatever view the presenter holds when the response arrives.
     */
    public final LoginPresenter presenter;

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 0: {
                // initPlatform subscribes with type 0, so the data here is its AppInfo response.
                AppInfo versionResponse = (AppInfo) data;
                // No null check comes before this cast. initPlatform subscribes type 0 only while
                // mView is non-null.
                LoginActivity view = (LoginActivity) LoginPresenter.viewOnInitSuccess(presenter);
                view.hideLoading();
                // The server message is shown whatever the code is. Only code 0 goes on to store
                // settings, and a nonzero code leaves earlier stored values and the captcha
                // untouched.
                ToastUtil.showToast(versionResponse.getMsg());

                if (versionResponse.getCode() == 0) {
                    // The four values are written to PreferenceHelper before initCaptcha and
                    // initWatchMan are called.
                    PreferenceHelper.getInstance().putString("captchaId", versionResponse.getData().getCaptchaId());
                    PreferenceHelper.getInstance().putString("action_switch", versionResponse.getData().getAction_switch());
                    PreferenceHelper.getInstance().putValue("action_sms_switch", versionResponse.getData().getAction_sms_switch());
                    PreferenceHelper.getInstance().putString("product_id", versionResponse.getData().getProduct_id());
                    view.initCaptcha();
                    view.initWatchMan();
                }
                return;
            }
            // Types 1 and 2 share onResult, which splits them again by type.
            case 1:
                onResult((ApiResponse) data);
                return;
            case 2:
                onResult((ApiResponse) data);
                return;
            case 3:
                // The static type BaseResponse selects the onSuccess(BaseResponse) overload, so
                // this does not recurse into this method.
                onSuccess((BaseResponse) data);
                return;
            case 4: {
                InvitationResponse invitationResponse = (InvitationResponse) data;
                if (LoginPresenter.viewCheckOnPromoteSuccess(presenter) != null) {
                    LoginActivity activity = (LoginActivity) LoginPresenter.viewOnPromoteSuccess(presenter);
                    // A code from the response is kept only while the app has none, meaning
                    // MyApplication.invitationCode is empty or "0". For example, invitationCode
                    // "0" and a response code "A1" set promoteCode to "A1".
                    if (invitationResponse.getCode() == 0 && (MyApplication.invitationCode.isEmpty() || MyApplication.invitationCode.equals("0"))) {
                        String code = invitationResponse.getData().getInvitation_code();
                        // A null code becomes an empty string so the equals call cannot throw, and
                        // then empty and "0" are both ignored.
                        if (code == null) code = "";
                        if (!code.equals("0") && !TextUtils.isEmpty(code)) {
                            activity.promoteCode = code;
                        }
                    }
                }
                return;
            }
            default:
                onSuccess((BaseResponse) data);
                return;
        }
    }

    /**
     * Type 1 reports success without a null check. Any other type goes to handleDeviceLoginResult, and only
     * after checking that the view exists.
     */
    public void onResult(ApiResponse data) {
        if (type != 1) {
            if (LoginPresenter.viewCheckOnOtherResult(presenter) != null) {
                ((LoginActivity) LoginPresenter.viewOnOtherResult(presenter)).handleDeviceLoginResult(data);
            }
        } else {
            ((LoginActivity) LoginPresenter.viewOnLoginResult(presenter)).handleLoginResult(data);
        }
    }

    @Override
    public void onFailure(Throwable e, String errorMessage) {
        switch (type) {
            case 0: {
                LoginActivity view = (LoginActivity) LoginPresenter.viewOnInitFailure(presenter);
                view.hideLoading();
                Log.d("KiritoAPI", "Failed");

                // Once urlIndex has passed every entry of callUrls, the default URL from
                // CheckActivity is stored as BASE_URL_KEY and no message is posted. With two URLs,
                // failures at index 0 and 1 build joinedUrls "u0,u1" and post message 1, and the
                // third failure stores the default.
                if (view.urlIndex >= view.callUrls.size()) {
                    PreferenceHelper.getInstance().putString("BASE_URL_KEY",
                            CheckActivity.stringDefaultUrl());

                } else {
                    // The first entry is stored without a leading comma.
                    if (TextUtils.isEmpty(view.joinedUrls)) {
                        view.joinedUrls = (String) view.callUrls.get(view.urlIndex);
                    } else {
                        view.joinedUrls = view.joinedUrls + "," + (String) view.callUrls.get(view.urlIndex);
                    }
                    view.urlIndex++;
                    // Message 1 goes to the activity's handler only after urlIndex has moved on,
                    // so the handler sees the next index.
                    view.handler.sendEmptyMessage(1);
                }
                return;
            }
            case 1:
                ((LoginActivity) LoginPresenter.viewOnLoginFailure(presenter)).httpError(errorMessage);
                return;
            case 2:
                if (LoginPresenter.viewCheckOnRequestFailure(presenter) != null) {
                    ((LoginActivity) LoginPresenter.viewOnRequestFailure(presenter)).httpError(errorMessage);
                    return;
                }
                return;
            case 3:
                if (LoginPresenter.viewCheckOnSmsFailure(presenter) != null) {
                    LoginActivity view = (LoginActivity) LoginPresenter.viewOnSmsFailure(presenter);
                    // The throwable's message and errorMessage are joined with a comma. A null
                    // throwable message appears as "null" in the text.
                    String message = e.getMessage() + "," + errorMessage;
                    view.httpError(message);
                }
                return;
            case 4:
                if (LoginPresenter.viewCheckOnPromoteFailure(presenter) != null) {
                    LoginActivity view = (LoginActivity) LoginPresenter.viewOnPromoteFailure(presenter);
                    Log.e("mars-dev-promote-bean", "error:" + errorMessage);
                    // Message 0 is posted for the first six failures, with retryCount 0 to 5.
                    // retryCount keeps rising after that, so later failures post nothing.
                    if (view.retryCount < 6) {
                        view.handler.sendEmptyMessage(0);
                    }
                    view.retryCount++;
                }
                return;
            default:
                break;
        }
        if (LoginPresenter.viewCheckOnOtherFailure(presenter) != null) {
            LoginView view = (LoginView) LoginPresenter.viewOnOtherFailure(presenter);
            e.getMessage();
        }
    }

    public LoginCallback(LoginPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }

    /**
     * Reached from onSuccess(Object) for type 3 and for any type outside 0 to 4, after the cast to
     * BaseResponse.
     */
    public void onSuccess(BaseResponse data) {
        switch (type) {
            case 3:
                if (LoginPresenter.viewCheckOnSmsSuccess(presenter) != null) {
                    LoginActivity view = (LoginActivity) LoginPresenter.viewOnSmsSuccess(presenter);
                    if (data.getCode() == 0) {
                        // On code 0 the handler gets message 3 before the toast. Any other code
                        // shows the server message instead.
                        view.handler.sendEmptyMessage(3);
                        ToastUtil.showToast("发送短信成功");
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                }
                return;
            default:
                if (LoginPresenter.viewCheckOnOtherSuccess(presenter) != null) {
                    LoginActivity activity = (LoginActivity) LoginPresenter.viewOnOtherSuccess(presenter);
                    // Other types only log the message, and only for code 0.
                    if (data.getCode() == 0) {
                        Log.d("dataResult", "" + data.getMsg());
                    }
                }
                return;
        }
    }
}

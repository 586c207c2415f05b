/*
 * Captcha callback for the login screen. Once a validate token is present, it either logs the
 * guest in with the device uid and the token, or builds a phone validation request with the stored
 * phone and the token and asks the presenter for an SMS code. The activity's captchaForLogin flag
 * decides which of the two runs.
 */
package support;

import android.text.TextUtils;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

import app.request.PhoneValidateRequest;
import login.LoginPresenter;

/** A passed captcha continues what asked for it: guest login or sending the SMS code. */
public final class CaptchaListener implements com.netease.nis.captcha.CaptchaListener {
    public final LoginActivity activity;

    public CaptchaListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(String result, String validate, String msg) {
        // Without a validate token there is nothing to send, so the callback stops here.
        if (TextUtils.isEmpty(validate)) {
            return;
        }
        // The guest login passes empty strings for its first and last arguments. The SMS branch
        // casts presenter, so it needs a LoginPresenter.
        if (activity.captchaForLogin) {
            activity.requestLogin("", activity.getDeviceUid(), validate, "");
        } else {
            PhoneValidateRequest request = new PhoneValidateRequest();
            request.setPhone(activity.phone);
            request.setValidate(validate);
            ((LoginPresenter) activity.presenter).requestSmsCode(request);
        }
    }
}

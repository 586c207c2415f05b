/*
 * Screen where the user asks for an SMS code and then binds that number to the account. Two click
 * handlers, wired in onCreate, each read et_phone on their own. Both requests go through
 * ContentResolverQuery.transformer and InstrumentationFormat.bind with this activity before being
 * subscribed. Replies arrive as EmptyResponse, and code 0 means success. A successful bind updates
 * the static ConfigInitializer.user.
 */
package com.quanelin.myframe.ui.activity.setting;

import android.os.Bundle;
import android.widget.EditText;

import app.api.ApiService;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.request.LoginRequest;
import app.request.PhoneValidateRequest;
import app.response.EmptyResponse;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.BaseActivity;
import app.lifecycle.LifecycleView;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;

/** Bind phone screen: a code is sent to the phone (plat-verify), then the phone and its code go to bindMobile; on success the user keeps the phone and the screen closes. */
public class BindPhoneActivity extends BaseActivity implements LifecycleView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the listeners throws.
        setContentView(R.layout.activity_bind_phone);
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
        findViewById(R.id.btn_code).setOnClickListener(v -> sendCode());
    }

    public void sendCode() {
        PhoneValidateRequest request = new PhoneValidateRequest();
        // Trimming keeps surrounding spaces out of the request; a blank field is sent as an empty
        // string.
        request.setPhone(((EditText) findViewById(R.id.et_phone)).getText().toString().trim());
        InstrumentationFormat.bind(this, ApiClient.getRetrofit().create(ApiService.class).verifyPlatPhone(request)
                .compose(ContentResolverQuery.transformer)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                EmptyResponse response = (EmptyResponse) o;
                // Code 0 shows fixed success text; any other code shows the server's message.
                showToast(response.getCode() == 0 ? "发送短信成功" : response.getMsg());
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                showToast(msg);
            }
        });
    }

    public void bind() {
        // Kept in a local so the success callback stores exactly the number that was submitted,
        // even if the field is edited while the request runs.
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        LoginRequest request = new LoginRequest();
        request.setMobile(phone);
        request.setCode(((EditText) findViewById(R.id.et_code)).getText().toString().trim());
        // Returning here, before showLoading, means no spinner is left on screen when no Retrofit
        // instance exists.
        if (ApiClient.getRetrofit() == null) {
            return;
        }
        showLoading();
        InstrumentationFormat.bind(this, ApiClient.getRetrofit().create(ApiService.class).bindMobile(request)
                .compose(ContentResolverQuery.transformer)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                EmptyResponse response = (EmptyResponse) o;
                // The message is shown for every code; only code 0 goes on to update the user and
                // close the screen.
                showToast(response.getMsg());
                if (response.getCode() == 0) {
                    // The stored user changes only when one is present; otherwise the screen still
                    // closes.
                    if (ConfigInitializer.user != null) {
                        ConfigInitializer.user.setPhone(phone);
                        ConfigInitializer.saveUser(ConfigInitializer.user);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // The spinner must also be hidden on failure, so the screen stays usable for a
                // retry.
                hideLoading();
                showToast(msg);
            }
        });
    }
}

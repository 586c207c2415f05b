/*
 * Runs the login screen: phone plus SMS code login and guest (device) login, over a background
 * video. onCreate sets up the WatchMan SDK and the shared captcha configuration, loads the stored
 * and default base URLs into callUrls, and posts message 1 to the main-looper UiHandler.
 * requestLogin builds a LoginRequest and hands it to WatchMan.getToken through a Dispatcher. The
 * two result handlers store the token and user, then open MainActivity. httpError offers a line
 * switch, and skipRetry lets one late result or error be dropped; a promote code is resolved first
 * and reported with the device info.
 */
package com.quanelin.myframe.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.utils.CustomVideoView;
import com.snail.antifake.jni.EmulatorDetectUtil;

import ekrlri.cvgonf.npqiyu.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.api.ApiService;
import app.view.BaseMvpActivity;
import app.rx.ContentResolverQuery;
import config.ConfigInitializer;
import contract.LoginView;
import callback.ClipCompat;
import dialog.ConfirmDialog;
import app.dispatch.Dispatcher;
import app.holder.MultiHolder;
import input.InputUtil;
import listener.ActionClickListener;
import model.ApiResponse;
import model.UserData;
import model.UserInfo;
import reset.ResetPresenter;
import app.net.ApiClient;
import network.NetworkHelper;
import login.LoginCallback;
import login.LoginPresenter;
import request.BrowseRequest;
import app.request.DeviceInfo;
import app.request.LoginRequest;
import app.request.PhoneValidateRequest;
import app.request.VersionInfo;
import support.CaptchaListener;
import support.MediaTask;
import support.SmsCountDownTimer;
import support.StartupHelper;
import task.DeviceProbeTask;
import task.SdkInitCallback;
import prefs.PreferenceHelper;
import app.util.ToastUtil;
import util.UiHandler;

/**
 * Implements LoginView so the presenters can call back into the screen, for example to re-enable
 * the login button after a request ends.
 */
public class LoginActivity extends BaseMvpActivity implements LoginView {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;


    @BindView(R.id.videoview)
    CustomVideoView videoview;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.login_or_register)
    TextView loginOrRegister;
    /**
     * Built once in onCreate by initCaptcha; the SMS path and the guest path both pass it to
     * Captcha.getInstance().init.
     */
    public CaptchaConfiguration captchaConfig;
    /**
     * Created by startSmsTimer and bound to tvSendCode; onDestroy cancels it and sets it back to
     * null.
     */
    public SmsCountDownTimer smsTimer = null;


    /**
     * releaseMedia stops and frees this player, and onStop starts a MediaTask for it only when it
     * is non-null.
     */
    public MediaPlayer mediaPlayer = null; //播放器
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.online_custom)
    TextView onlineCustom;



    /**
     * Set by loadPromoteCode when MyApplication.promote already holds a value, and overwritten by
     * requestLogin with the inviter code actually sent.
     */
    public String promoteCode = "";
    /**
     * Passed unchanged into both the device report and the login request.
     */
    public String ip = "";
    public String osVersion = "";
    public final BrowseRequest browseRequest = new BrowseRequest();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public int pageState = 1;
    public final String clipboardText = "";
    /**
     * Holds the base URLs that initCallUrls splits out of a comma-joined string; initPlatform
     * reads the entry at urlIndex.
     */
    public final ArrayList callUrls = new ArrayList();
    /**
     * Zeroed together with lineIndex when the user switches line.
     */
    public int retryCount = 0;
    public String lastCode = "";
    public final StringBuilder logBuffer = new StringBuilder();
    /**
     * Set true before the guest-login captcha and false before the SMS captcha; it records which
     * of the two flows opened the captcha.
     */
    public boolean captchaForLogin = true;

    public static final int INIT_FLAG = 0;

    /**
     * Bound to the main looper, so the messages posted to it, such as message 1 from onCreate, are
     * handled on the UI thread.
     */
    public final UiHandler handler = new UiHandler(this, Looper.getMainLooper(), 5);

    /**
     * Rebuilt on each line switch and always holds five entries, one per stored backup line.
     */
    public ArrayList ossList = new ArrayList();

    /**
     * The StartupHelper instance is not kept; only its construction runs.
     */
    public LoginActivity() {
        new StartupHelper();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initListeners() {

        // 返回按钮
        final boolean enableBack = getIntent().getBooleanExtra("enable_back", false);

        if (enableBack) {

            back.setVisibility(View.VISIBLE);
        } else {

            back.setVisibility(View.GONE);
        }

        back.setOnClickListener(new ActionClickListener(6, this));

        // Must exist before getDeviceUid runs, because that method reads the context and the
        // directory held in clipCompat.
        clipCompat = new ClipCompat(getApplicationContext());

        Thread t = new Thread(new MediaTask(this, 1));
        t.run();
        // Runs after clipCompat is set, so any device report it starts can already rely on it.
        loadPromoteCode();
    }

    /**
     * If clipboardText is empty or "0", starts a DeviceProbeTask on a background thread with new
     * DisplayMetrics and the local IP. Otherwise it stores the text as the promote code and
     * reports the device at once.
     */
    public final void initDeviceProbe() {
        String str = clipboardText;
        if (TextUtils.isEmpty(str) || Objects.equals(str, "0")) {
            DisplayMetrics metrics = new DisplayMetrics();
            String ip2 = NetworkHelper.getLocalIp();
            new Thread(new DeviceProbeTask(this, metrics, ip2, 10)).start();
            return;
        }
        MyApplication.promote = str;
        Log.d("CLIPBOARD_V", "getClipboard: " + MyApplication.promote);
        uploadDevice(Build.MODEL, MyApplication.promote, ip, osVersion);

    }

    public ClipCompat clipCompat;


    /**
     * Resolves the inviter code in this order: MyApplication.promote, then the INVITER_CODE
     * resource unless it is empty or "0", then the clipboard. The clipboard is read only while no
     * "promote" value is stored in preferences. When a value is stored and the first two sources
     * are empty, nothing is reported here.
     */
    public final void loadPromoteCode() {
        Log.d("CLIPBOARD_V", "getPromote: " + MyApplication.promote);
        if (!TextUtils.isEmpty(MyApplication.promote)) {
            promoteCode = MyApplication.promote;
            uploadDevice(Build.MODEL, MyApplication.promote, ip, osVersion);
            return;
        }

        String inviterCode = getResources().getString(R.string.INVITER_CODE);
        // "0" in the resource counts as no built-in code, the same as an empty string.
        if (!Objects.equals(inviterCode, "0") && !TextUtils.isEmpty(inviterCode)) {
            MyApplication.promote = inviterCode;

            uploadDevice(Build.MODEL, MyApplication.promote, ip, osVersion);
        } else if (PreferenceHelper.getInstance().getStringValue("promote").length() == 0) {
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                try {
                    ClipData primaryClip = clipboard.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        ClipData.Item itemAt = primaryClip.getItemAt(0);

                        if (itemAt != null && itemAt.getText() != null) {
                            String clipboardText = itemAt.getText().toString();
                            // Every occurrence of "code" is removed, so clipboard text "code4821"
                            // gives promote "4821". This branch sets the code without calling
                            // uploadDevice.
                            if (clipboardText.contains("code")) {
                                Log.d("CLIPBOARD_V", "ClipboardManager: " + clipboardText.replace("code", ""));
                                MyApplication.promote = clipboardText.replace("code", "");

                            } else {
                                initDeviceProbe();
                            }
                        } else {
                            initDeviceProbe();
                        }


                    } else {

                        initDeviceProbe();


                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    initDeviceProbe();

                }
            } else {
                initDeviceProbe();

            }

        }
    }

    /**
     * stop, then on API 26 and later releaseDrm, then release. A NoDrmSchemeException (a video
     * without DRM) is passed over, so the release still runs.
     */
    public static void releaseMedia(LoginActivity loginActivity) {
        loginActivity.mediaPlayer.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                loginActivity.mediaPlayer.releaseDrm();
            } catch (MediaPlayer.NoDrmSchemeException e) {
                // no DRM session to release
            }
        }

        loginActivity.mediaPlayer.release();
    }

    /**
     * Each call makes a new timer on tvSendCode and replaces the earlier reference held in
     * smsTimer.
     */
    public static void startSmsTimer(LoginActivity loginActivity) {
        loginActivity.smsTimer = new SmsCountDownTimer(loginActivity.tvSendCode, loginActivity);
        loginActivity.smsTimer.start();
    }

    @Override
    public final void initViews() {
        // The presenters are created here; onClick, initPlatform and uploadDevice cast presenter
        // to LoginPresenter, so they depend on this having run.
        BaseMvpActivity.initPresenters();
        presenter = new LoginPresenter();
        resetPresenter = new ResetPresenter();
        // the login offers its own change of line (backup lines, the timeout dialog's 切换线路)
        lineSwitched = true;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("mars-dev", "Agent:" + MyApplication.agent);

        // Runs before any login because requestLogin asks WatchMan for a token; initWatchMan
        // returns early without a product id.
        initWatchMan();
        initCaptcha();
        // The platform init tries the stored line first, then the default line of the start's init.
        initCallUrls(PreferenceHelper.getInstance().getString("BASE_URL_KEY") + "," + PreferenceHelper.getInstance().getString("DEFAULT_URL_KEY"));
        // Message 1 goes to UiHandler, whose handling decides what runs next once the activity is
        // created.
        handler.sendEmptyMessage(1);
    }

    /** Platform init on the line at urlIndex; joinedUrls tells the server which lines failed before it. */
    public final void initPlatform() {
        // Checks both the index range and an empty entry, so an empty first line (the ",b" case)
        // leaves the stored BASE_URL_KEY unchanged. Example: with callUrls "a","b" and urlIndex 1,
        // BASE_URL_KEY becomes "b" before the request is sent.
        if (urlIndex < callUrls.size() && !TextUtils.isEmpty((String) callUrls.get(urlIndex))) {
            PreferenceHelper.getInstance().putString("BASE_URL_KEY", (String) callUrls.get(urlIndex));
        }
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setDefaultVersion();
        versionInfo.setDefaultDev();
        versionInfo.setUrl(joinedUrls);
        ((LoginPresenter) presenter).initPlatform(versionInfo);
    }

    public final void initCaptcha() {
        CaptchaListener listener = new CaptchaListener(this);
        // The captcha id comes from preferences, so it has to be stored before onCreate for the
        // captcha to be set up with it.
        captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId(PreferenceHelper.getInstance().getStringValue("captchaId"))
                .listener(listener)
                .build(this);
    }

    public final void initWatchMan() {
        WatchManConf watchManConf = new WatchManConf();
        // APK collection is turned on and sensor collection off before init.
        watchManConf.setCollectApk(true);
        watchManConf.setCollectSensor(false);
        String waterPorfectId = PreferenceHelper.getInstance().getStringValue("product_id");
        // An empty product id skips WatchMan init entirely.
        if (waterPorfectId.isEmpty()) {
            return;
        }
        WatchMan.init(this.getApplicationContext(), waterPorfectId, watchManConf, new SdkInitCallback(9));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The captcha singleton and the SMS countdown are torn down so neither outlives the
        // activity.
        Captcha.getInstance().destroy();
        if (this.smsTimer != null) {
            this.smsTimer.cancel();
            this.smsTimer = null;
        }
        //释放资源
        this.videoview = null;
    }


    @OnClick({R.id.login_or_register, R.id.tv_send_code, R.id.online_custom, R.id.online, R.id.tv_change_line})
    public void onClick(View v) {
        // Both inputs are read into fields on every click, including clicks that use neither of
        // them.
        phone = InputUtil.getText(etPhone);
        code = InputUtil.getText(etCode);
        switch (v.getId()) {
            case R.id.login_or_register:    //登陆
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getResources().getString(R.string.qsrsjhm));
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(getResources().getString(R.string.qsryzm));
                    return;
                }

                // A code shorter than 2 characters is rejected before any request is made.
                if (code.length() < 2) {
                    ToastUtil.show("验证码错误");
                    return;
                }

                // Disabled to block double submits; enableLoginButton turns it back on in
                // httpError and in both result handlers.
                loginOrRegister.setEnabled(false);

                // Saved before the request; handleDeviceLoginResult later clears it to "".
                PreferenceHelper.getInstance().putString("phone", phone);
                String deviceID = getDeviceUid();
                requestLogin(code, deviceID, "", phone);

                break;

            case R.id.tv_send_code:

                if (!TextUtils.isEmpty(phone)) {
                    // 是否需要先进行验证码验证
                    if (PreferenceHelper.getInstance().getBoolean("action_sms_switch", false)) {
                        captchaForLogin = false;
                        Captcha captcha = Captcha.getInstance().init(captchaConfig);
                        if (captcha != null) {
                            captcha.validate();
                        }
                    } else {
                        PhoneValidateRequest request = new PhoneValidateRequest();
                        request.setPhone(phone);
                        request.setValidate("");
                        ((LoginPresenter) presenter).requestSmsCode(request);

                    }
                } else {
                    ToastUtil.show(getResources().getString(R.string.qsrsjhm));
                }

                break;

            case R.id.online_custom:
                openCustomerService();
                break;
            case R.id.online:
                getApplicationContext();
                // On an emulator, guest login is refused with a toast and nothing is sent.
                boolean isEm = EmulatorDetectUtil.isEmulator();
                if (isEm) {
                    String promoteCode = MyApplication.promote;
                    ToastUtil.show("模拟器不支持游客登录,请使用手机账号");
                    break;
                }

                // An action_switch value of "1" puts a captcha in front of guest login.
                if ("1".equals(PreferenceHelper.getInstance().getString("action_switch"))) {
                    captchaForLogin = true;

                    Captcha captcha = Captcha.getInstance().init(captchaConfig);
                    if (captcha != null) {
                        captcha.validate();
                    }
                } else {
                    // A guest login sends only the device id: code, validate and phone are all
                    // empty, so requestLogin leaves them off the request.
                    requestLogin("", getDeviceUid(), "", "");
                }
                break;
           case R.id.tv_change_line:


                lineIndex = 0;

               resetState();

               // lineIndex and retryCount (the line ResponseObserver moves on) are zeroed after
               // resetState so the fetch below always starts at the first line.
               retryCount = lineIndex = 0;
               // The five line preferences are read here. Each empty one is replaced in ossList by
               // the CheckActivity.stringConfig entry at the same position, so an empty "ossone"
               // gives stringConfig()[0].
               final String one = PreferenceHelper.getInstance().getString("ossone");
               final String two = PreferenceHelper.getInstance().getString("osstwo");
               final String three = PreferenceHelper.getInstance().getString("ossthree");
               final String git = PreferenceHelper.getInstance().getString("ossgit");
               final String haiwai = PreferenceHelper.getInstance().getString("osshaiwai");


               ossList = new ArrayList(Arrays.asList(one.isEmpty()?CheckActivity.stringConfig()[0]:one,two.isEmpty()?CheckActivity.stringConfig()[1]:two,three.isEmpty()?CheckActivity.stringConfig()[2]:three , git.isEmpty()?CheckActivity.stringConfig()[3]:git ,  haiwai.isEmpty()?CheckActivity.stringConfig()[4]:haiwai));

                ((LoginPresenter) presenter).fetchUrl((String)ossList.get(lineIndex));

                break;
        }
    }

    /**
     * Only non-empty arguments are copied into the request. The inviter code is resolved, and the
     * request is passed to WatchMan.getToken through a Dispatcher. resetState runs last, so a
     * result for this request is not dropped for an older timeout.
     */
    public final void requestLogin(String code,
                              String deviceId,
                              String validate,
                              String phone) {
        // The token callback (Dispatcher) reads the code of this request, not the typed one: a
        // guest login stays a device login when a code was typed.
        this.code = code;
        LoginRequest requestEntity = new LoginRequest();
        if (!TextUtils.isEmpty(code)) {
            requestEntity.setCode(code);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            requestEntity.setDeviceId(deviceId);
        }
        if (!TextUtils.isEmpty(validate)) {
            requestEntity.setValidate(validate);
        }

        if (!TextUtils.isEmpty(phone)) {
            requestEntity.setMobile(phone);
        }

        // Both MyApplication.promote and promoteCode must be non-empty and not "0" for the promote
        // value to be sent. Example: promote "77" and promoteCode "" give "1000", which is also
        // stored back into promoteCode.
        promoteCode = !Objects.equals(MyApplication.promote, "0") && !TextUtils.isEmpty(MyApplication.promote) && !Objects.equals(promoteCode, "0") && !TextUtils.isEmpty(promoteCode) ? MyApplication.promote : "1000";
        String mobileModel = Build.BRAND + "-" + Build.MODEL;
        requestEntity.setDefaultLoginDev();
        requestEntity.setAgent(MyApplication.agent);
        requestEntity.setInviterCode(promoteCode);
        requestEntity.setIp(ip);
        requestEntity.setPhoneModel(mobileModel);
        // Senior collection is switched on only around the getToken call and switched off right
        // after it.
        WatchMan.setSeniorCollectStatus(true);
        WatchMan.getToken(new Dispatcher(this, requestEntity, 19));
        WatchMan.setSeniorCollectStatus(false);
        resetState();
    }

    @Override
    public final void enableLoginButton() {
        loginOrRegister.setEnabled(true);
    }

    /**
     * The button is re-enabled before the finishing check, so it is never left disabled. If
     * skipRetry is set, this error is swallowed once and no dialog is shown.
     */
    public final void httpError(String msg) {
        enableLoginButton();
        if (isFinishing()) return;
        if (consumeSkipRetry()) return;
        dismissLoading();
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.message = "网络请求超时，是否尝试切换线路？";
        dialog.cancelText = "取消";
        dialog.commitText = "切换线路";
        dialog.cancelable = false;

        dialog.listener = new MultiHolder(22, this, dialog);
        dialog.show();

    }


    public CountDownTimer countDownTimer;
    public boolean skipRetry;

    /**
     * Returns true and clears the flag when skipRetry is set, so exactly one result or error is
     * dropped. Otherwise it cancels countDownTimer, if there is one, and returns false.
     */
    public final boolean consumeSkipRetry() {
        if (skipRetry) {
            skipRetry = false;
            return true;
        }
        if (countDownTimer != null) countDownTimer.cancel();
        return false;
    }

    /**
     * Fills the shared deviceInfo object rather than a new one; the model is lowercased, so
     * "SM-G991B" is sent as "sm-g991b". Nothing is sent while ApiClient has no Retrofit instance.
     */
    public final void uploadDevice(String device, String inviterCode, String ipAddress, String osVersion) {
        DeviceInfo info = deviceInfo;
        info.setDeviceTypeAndroid();
        info.setDevice(device.toLowerCase());
        info.setInvitationCode(inviterCode);
        info.setIp(ipAddress);
        info.setOsVersion(osVersion);

        LoginPresenter loginPresenter = (LoginPresenter) presenter;
        if (ApiClient.getRetrofit() != null) {
            ApiClient.getRetrofit().create(ApiService.class).reportDevice(info)
                    .compose(ContentResolverQuery.SCHEDULER_TRANSFORMER)
                    .subscribe(new LoginCallback(loginPresenter, 4));
        }
    }

    /**
     * A result code of 0 means success. Any other code only shows the server message, after the
     * button has been re-enabled.
     */
    public final void handleLoginResult(ApiResponse data) {

        enableLoginButton();

        if (isFinishing()) return;

        if (consumeSkipRetry()) return;

        dismissLoading();

        if (data.getCode() == 0) {

            // Only for agent "77cp", FIRST_TOURIST_CP is set to "1" on success.
            if (MyApplication.agent.equals("77cp")) {

                Log.d("data_newUI", "httpCallback true");
                PreferenceHelper.getInstance().putString("FIRST_TOURIST_CP", "1");
            }
            // Once "promote" is stored, loadPromoteCode no longer reads the clipboard on later
            // starts.
            PreferenceHelper.getInstance().putString("promote", MyApplication.promote);

            UserData loginData = data.getData();

            String tokens = data.getData().getToken();

            // isLogin is written through forKey("BASE_URL_KEY"), while the token goes through
            // getInstance().
            PreferenceHelper.forKey("BASE_URL_KEY").putBoolean("isLogin", true);
            PreferenceHelper.getInstance().putString("token", tokens);
            Log.d("isnewacount", "new:" + data.getData().toString());

            if (data.getData().isNewAccount()) {
                Log.d("TechSpark", "new account");
            } else {
                Log.d("TechSpark", "not new account");
            }

            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));

            // The user record is built from the response data; initSession is called before
            // saveUser.
            userInfo = ConfigInitializer.createUser();
            userInfo.setId(loginData.getId());
            userInfo.setPhone(loginData.getPhone());
            userInfo.setTotal_account(loginData.getTotal_account());
            userInfo.setNick_name(loginData.getNick_name());
            userInfo.setVip(loginData.getVip());
            userInfo.setHead_img(loginData.getHead_img());
            ConfigInitializer.initSession();
            ConfigInitializer.saveUser(userInfo);

            // finish closes the login screen so Back from MainActivity does not return here.
            finish();
        } else {
            ToastUtil.show(data.getMsg());

        }

    }

    /**
     * Does the same as handleLoginResult, with one difference: on success it also clears the
     * stored phone, since this path logged in by device.
     */
    public final void handleDeviceLoginResult(ApiResponse data) {
        enableLoginButton();

        if (isFinishing()) return;

        if (consumeSkipRetry()) return;

        dismissLoading();
        if (data.getCode() == 0) {
            if (MyApplication.agent.equals("77cp")) {

                Log.d("data_newUI", "httpDeviceCallback true");
                PreferenceHelper.getInstance().putString("FIRST_TOURIST_CP", "1");
            }
            PreferenceHelper.getInstance().putString("promote", MyApplication.promote);

            UserData loginData = data.getData();

            String tokens = data.getData().getToken();

            PreferenceHelper.forKey("BASE_URL_KEY").putBoolean("isLogin", true);
            PreferenceHelper.getInstance().putString("token", tokens);
            Log.d("isnewacount", "new:" + data.getData().isNewAccount());

            if (!data.getData().isNewAccount()) {
                Log.d("TechSpark", "not new account");
            }

            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));

            userInfo = ConfigInitializer.createUser();

            userInfo.setId(loginData.getId());
            userInfo.setPhone(loginData.getPhone());
            userInfo.setTotal_account(loginData.getTotal_account());
            userInfo.setNick_name(loginData.getNick_name());
            userInfo.setVip(loginData.getVip());
            userInfo.setHead_img(loginData.getHead_img());

            ConfigInitializer.initSession();

            ConfigInitializer.saveUser(userInfo);
            PreferenceHelper.getInstance().putString("phone", "");

            finish();
        } else {
            ToastUtil.show(data.getMsg());

        }
    }

    /**
     * Replaces the whole contents of callUrls with the split parts, in order, and logs each one.
     */
    public final void initCallUrls(String data) {
        List items = Arrays.asList(data.split(","));
        ArrayList list = this.callUrls;
        list.clear();
        list.addAll(items);

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            Log.d("KiritoAPI", "InitCall Url =  " + url);
        }

    }
    /**
     * Index into ossList for the line fetch; a line switch resets it to 0.
     */
    public int lineIndex = 0;
    /**
     * Index into callUrls that initPlatform uses to pick and store the current base URL.
     */
    public int urlIndex = 0;
    /**
     * Sent as the URL field of VersionInfo by initPlatform.
     */
    public String joinedUrls = "";

    /** A new request or line search starts fresh: a result is no longer dropped for an old timeout. */
    public final void resetState() {
        skipRetry = false;
    }

    @Override
    public final void onStop() {
        // Playback is stopped first. When a player exists, a MediaTask is started on a new thread,
        // and then the video listeners are cleared.
        videoview.stopPlayback();
        if (videoview != null) {
            if (mediaPlayer != null) {
                Thread t = new Thread(new MediaTask(this, 0));
                t.start();
            }
            videoview.cancelPendingInputEvents();
            videoview.suspend();
            videoview.setOnErrorListener(null);
            videoview.setOnPreparedListener(null);
            videoview.setOnCompletionListener(null);
        }
        super.onStop();
    }

    @Override
    public final void onRestart() {
        // setupVideo rebinds the view and its listeners that onStop cleared, before
        // super.onRestart runs.
        setupVideo();
        super.onRestart();

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("TechSpark", "onNewIntenet");
    }

    public String code;
    public String phone;
    public UserInfo userInfo;

    public final void setupVideo() {
        this.videoview = (CustomVideoView) findViewById(R.id.videoview);
        // The video is a raw resource addressed through an android.resource URI built from the
        // package name.
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login_video));
        videoview.setOnPreparedListener(new VideoPreparedListener(this));
        videoview.setOnErrorListener(new VideoErrorListener(this));
    }

    // 首次获取时把设备标识以 Base64 写入本地文件
    public final String getDeviceUid() {
        // The id comes from ContentResolverQuery. The file in clipCompat's directory is written
        // only when it does not yet exist, and failures are printed and ignored. The queried id is
        // returned whatever happens to the file.
        String imei = ContentResolverQuery.queryDeviceId((Context) clipCompat.context);
        File file = new File((File) clipCompat.file, ".data_id.text");
        if (!file.exists()) {
            OutputStreamWriter writer = null;
            try {
                writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                String encoded = null;
                try {
                    encoded = Base64.encodeToString(imei.getBytes("UTF-8"), Base64.DEFAULT);
                } catch (Exception ignored) {
                }
                writer.write(encoded);
                writer.flush();
                writer.close();
            } catch (UnsupportedEncodingException | FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return imei;
    }
}

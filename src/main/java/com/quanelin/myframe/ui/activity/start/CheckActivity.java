/*
 * Runs the start screen: it writes a default list of six chip amounts (1, 5, 10, 20, 50, 100, only
 * the first flagged), shows the version, then checks for a "tun0" network interface and blocks the
 * app with a dialog if one is up. Otherwise, if MultiProcessSafety reports the device valid, it
 * asks the CheckPresenter to reset its URL; if not, it shows a no-network dialog. Progress steps
 * and an AppInfo arrive through handleCheckResult, which at 100 fills in an invite code, stores
 * the returned settings, starts the IM manager and a repeating polling alarm, and then either
 * shows an update popup or animates the bar to 120. At 120, CheckAnimationEndListener leaves for
 * the next screen. Downloads go through a shared OkHttp client, or through the browser when the
 * URL does not end in ".apk".
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.AppData;
import com.quanelin.service.PollingService;

import ekrlri.cvgonf.npqiyu.R;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.request.DeviceInfo;

import popup.CenteredPopup;

import app.holder.MultiHolder;

import app.view.BaseMvpActivity;
import app.view.ClickHandler;

import model.AppInfo;
import entity.AppInitializer;
import entity.BetChip;

import session.NetworkDialoger;

import app.rx.ContentResolverQuery;

import app.util.ToastUtil;
import prefs.PreferenceHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import device.DeviceCheckTask;

import identity.DeviceIdTask;

import app.net.ApiClient;
import app.api.ApiService;
import app.ui.start.CheckPresenter;
import app.ui.start.InvitationCallback;

import contract.CheckContract;

import dialog.NetworkDialog;

import dialoger.Dialoger;

import builder.PopupBuilder;

import callback.ClipCompat;

import delegate.ActionDelegate;

import im.ImManager;

import constant.ChipConstants;

import safety.MultiProcessSafety;

import helper.DeviceHelper;

import prompt.DialoguePrompter;

import client.ClientHolder;


public class CheckActivity extends BaseMvpActivity implements CheckContract, View.OnClickListener {
    public static final int INITIAL_STATE;
    /**
     * Filled by CheckActivity_ViewBinding; layout is also the anchor the update popup is centred
     * on.
     */
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_check_banben)
    TextView tvBanben;
    @BindView(R.id.check_pro)
    ProgressBar checkPro;
    @BindView(R.id.check_img)
    ImageView checkImg;
    /**
     * These update-popup views stay null until handleCheckResult inflates pop_updata, so onClick
     * can only touch them after the popup exists.
     */
    public ProgressBar progressBar;
    public TextView updataButton;
    public TextView updata1Button;
    /**
     * Kept between checks so that a dialog whose dialoger state is 2 is not stacked with a new one
     * when checkVpnAndNetwork runs again.
     */
    public NetworkDialog networkDialoger = null;
    public CenteredPopup updatePopup;
    public Dialog vpnDialog = null;
    public LinearLayout proLayout;
    public LinearLayout nextLayout;
    public TextView tvJindu;

    /**
     * Filled only on the clipboard-invite path and then sent by uploadInvitation.
     */
    public final DeviceInfo invitationHelper = new DeviceInfo();
    public final DeviceInfo deviceHelper = new DeviceInfo();

    /**
     * Empty until initListeners copies MyApplication.deviceId, and later put into the invite
     * upload's ip field.
     */
    public String deviceId = "";
    public String osVersion = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check;
    }

    static {
        // Loads native-lib when the class initialises, before any call to the two native methods
        // below; they cannot link without it.
        INITIAL_STATE = 0;
        System.loadLibrary("native-lib");
    }

    public static native String stringDefaultUrl();
    public static native String[] stringConfig();

    @Override
    public final void initViews() {
        // Created here and later cast to CheckPresenter in checkVpnAndNetwork and
        // uploadInvitation, so any other presenter type would fail those casts.
        presenter = new CheckPresenter();
        // the start's own search for a line is the line switch under way: no switch-line dialog over it
        lineSwitched = true;
    }

    @Override
    public final void initListeners() {

        //获取 id
        deviceId = MyApplication.deviceId;
        // With no stored id, a DeviceIdTask is started on a new thread, and the rest of this
        // method goes on without waiting for it.
        if (deviceId.isEmpty()){
            new Thread(new DeviceIdTask(19, this)).start();
        }
        osVersion = Build.VERSION.RELEASE;
        ClipCompat clipboardSnapshot = new ClipCompat(this);
        AppInitializer appSigningHelper = new AppInitializer();

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        List<BetChip> chipsList = new ArrayList<>();

        // The stored chip choice is rebuilt from these six fixed amounts on every start, with only
        // the 1-amount chip flagged true.
        for (int i = 0; i < 6; i++) {
            BetChip chip = new BetChip();
            switch (i) {
                case 0:
                    chip.setChipAmount(1);
                    chip.setFlag(true);
                    break;
                case 1:
                    chip.setChipAmount(5);
                    chip.setFlag(false);
                    break;
                case 2:
                    chip.setChipAmount(10);
                    chip.setFlag(false);
                    break;
                case 3:
                    chip.setChipAmount(20);
                    chip.setFlag(false);
                    break;
                case 4:
                    chip.setChipAmount(50);
                    chip.setFlag(false);
                    break;
                case 5:
                    chip.setChipAmount(100);
                    chip.setFlag(false);
                    break;
            }
            chipsList.add(chip);
        }

        //保存
        preferenceHelper.put(ChipConstants.CHOOSECHIP, ActionDelegate.gson().toJson(chipsList));

        // The maximum is 120 while handleCheckResult acts at 100: the last 20 are filled by
        // animateProgress, and navigation waits for 120.
        checkPro.setMax(120);
        // The version shown is a fixed string in the HTML rather than a value read from the
        // package.
        tvBanben.setText(Html.fromHtml("<font color='#fff113'>" + getResources().getString(R.string.dqbb) + "</font>" + "<font color='#fff113'>" + "6.4.18.1" + "</font>"));

        //检查VPN
        checkVpnAndNetwork();
    }

    @Override
    public final void onRestart() {
        // Returning to this screen repeats the VPN and device checks, so a fresh pass triggers the
        // presenter's URL reset again.
        checkVpnAndNetwork();
        super.onRestart();
    }

    public static void installApk(CheckActivity context, File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // 表示新的Activity要在自己的Task中开启
        // 比如用户正在A应用使用，同时打开B应用，那么要求B应用在自己的Task中开启而不是在A应用的Activity开启。
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // 版本>=24即Android 7.0以上的兼容处理
        String packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
            // 授予临时的权限，否则安装失败
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type routes the intent to the package installer.
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    @Override
    public final void onDestroy() {
        // The popup is dismissed before the window goes away, so Android does not report a leaked
        // window for it.
        if (updatePopup != null) {
            updatePopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Either shows a blocking VPN dialog, asks the presenter to reset its URL, or shows the
     * no-network dialog; only the second leads on to handleCheckResult through the presenter.
     */
    public final void checkVpnAndNetwork() {
        showLoading();

        // VPN check
        ArrayList<String> listInterface = new ArrayList<>();
        try {
            // If listing interfaces throws, or if getNetworkInterfaces returns null and
            // Collections.list fails, the list stays empty and the check passes as if no VPN were
            // up.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    listInterface.add(intf.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("VPN_Chec", "isVpnUsing Network List didn't received");
        }
        // Only an interface named exactly "tun0" that is up counts; tunnels under other names
        // pass.
        if (listInterface.contains("tun0")) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.vpn_dialog, null);
            vpnDialog = new Dialog(this);
            vpnDialog.setContentView(dialogView);
            vpnDialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = vpnDialog.getWindow().getAttributes();
            // The dialog is 70% of the screen width, so a 1080 px wide screen gives 756 px.
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vpnDialog.getWindow().setAttributes(layoutParams);
            vpnDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View btnConfirm = dialogView.findViewById(R.id.confirm);
            // The dialog cannot be cancelled, so confirming, which closes it and finishes the
            // activity, is its only way out.
            btnConfirm.setOnClickListener(view -> {
                vpnDialog.dismiss();
                finish();
            });
            vpnDialog.show();
        } else {
            Log.d("WOWWW", "deviceValidation: " + MultiProcessSafety.isDeviceValid(this));

            // isDeviceValid is called again here rather than reusing the logged result.
            if (MultiProcessSafety.isDeviceValid(this)) {
                ((CheckPresenter) presenter).resetUrl();
            } else if (networkDialoger == null || ((NetworkDialoger) networkDialoger.getDialoger()).state != 2) {
                networkDialoger = new NetworkDialog(this);
                networkDialoger.setTitle("联网提醒");
                networkDialoger.setPositiveText("确定");
                networkDialoger.setNegativeText("客服");
                networkDialoger.setMessage("无网络连接,请检查手机网络！");
                networkDialoger.clickHandler = new ClickHandler(2, this);
                Dialoger dialoger = networkDialoger.getDialoger();
                ((NetworkDialoger) dialoger).attach(new DialoguePrompter());
                ((NetworkDialoger) networkDialoger.getDialoger()).cancelable = false;
                ((NetworkDialoger) networkDialoger.getDialoger()).show();
            }
        }
    }

    public final void downloadUpdate() {
        String downUrl = MyApplication.appInfo.getData().getDown_url();
        // The choice rests on the last four characters, case-sensitive: ".../app.apk" downloads
        // in-app, while ".../app.APK" or ".../dl?id=3" goes to the browser; a URL shorter than
        // four characters makes substring throw.
        String downLastUrl = downUrl.substring(downUrl.length() - 4, downUrl.length());
        if (".apk".equals(downLastUrl)) {
            // 构造下载文件名
            String filePath = MyApplication.apkName + ".apk";

            // 调用下载方法
            String url = MyApplication.appInfo.getData().getDown_url();
            // The progress handler and the callback below both get the same file name, so they
            // refer to the same file.
            MultiHolder progressHandler = new MultiHolder(23, this, filePath);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();
            // One OkHttpClient is created on first use and shared through ClientHolder.
            if (ClientHolder.client == null) {
                ClientHolder.client = new OkHttpClient();
            }
            OkHttpClient client = ClientHolder.client;
            // enqueue returns at once, and the response is handled on an OkHttp worker thread by
            // the callback wrapping the progress handler.
            client.newCall(request).enqueue(new app.holder2.MultiHolder(26, progressHandler, filePath));
        } else {
            //浏览器下载 可以自动获得文件
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(downUrl);
            intent.setData(contentUrl);
            // Without an app that can view the URL, startActivity throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }

    /**
     * Progress adds up across calls: steps of 40, 30 and 30 reach 100 on the third call, and only
     * then does the rest run. Any later call while the bar is at 100 or more runs it again.
     */
    public final void handleCheckResult(int progress, AppInfo appInfo) {

        checkPro.setProgress(checkPro.getProgress() + progress);
        if (checkPro.getProgress() >= 100) {
            // A null AppInfo only moves the bar.
            if (appInfo != null) {
                String TAG = "TechWOW";
                // An invite code already set, other than "0", skips the whole lookup; otherwise
                // the INVITER_CODE resource is tried first, then the clipboard.
                if (MyApplication.inviteCode.isEmpty() || MyApplication.inviteCode.equals("0") ) {
                    Log.d(TAG, "invitationCondition: " + Boolean.FALSE);
                    String inviterCode = getResources().getString(R.string.INVITER_CODE);
                    if (!Objects.equals(inviterCode, "0") && !TextUtils.isEmpty(inviterCode)) {
                        MyApplication.inviteCode = inviterCode;
                    } else {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        try {
                            if (clipboardManager!=null){
                                ClipData primaryClip = clipboardManager.getPrimaryClip();
                                if (primaryClip!=null && primaryClip.getItemCount()>0){
                                    ClipData.Item item = primaryClip.getItemAt(0);
                                    if (item!=null && item.getText()!=null){
                                        String str = item.getText().toString();
                                        // Every occurrence of "code" is removed, so "code12345"
                                        // becomes the invite code "12345".
                                        if (str.contains("code")){
                                            MyApplication.inviteCode = str.replace("code","");
                                            invitationHelper.setInvitationCode(MyApplication.inviteCode);
                                            // The model is lowercased, and the ip field carries
                                            // deviceId, which may still be empty if the
                                            // DeviceIdTask has not finished.
                                            invitationHelper.setDevice(Build.MODEL.toLowerCase());
                                            invitationHelper.setIp(deviceId);
                                            invitationHelper.setDeviceTypeAndroid();
                                            invitationHelper.setOsVersion(osVersion);
                                            uploadInvitation(invitationHelper);
                                        }else{
                                            // A missing clipboard, an empty clip, text without
                                            // "code", or any exception falls back to
                                            // startDeviceCheck. A first item with no text leads to
                                            // neither this nor the upload, and a usable
                                            // INVITER_CODE resource skips both.
                                            startDeviceCheck();
                                        }
                                    }
                                }else{
                                    startDeviceCheck();
                                }
                            }else{
                                startDeviceCheck();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            startDeviceCheck();
                        }
                    }
                }

                // Only code 0 stores settings and moves on; any other code shows the message, and
                // the bar stays where it is with no navigation.
                if (appInfo.getCode() == 0) {
                    // Stored globally because downloadUpdate later reads down_url from
                    // MyApplication.appInfo.
                    MyApplication.appInfo = appInfo;
                    //保存客服链接，出错接口等
                    AppData dataB = appInfo.getData();
                    PreferenceHelper.getInstance().put("captchaId", dataB.getCaptchaId());
                    PreferenceHelper.getInstance().put("action_switch", dataB.getAction_switch());
                    PreferenceHelper.getInstance().putValue("action_sms_switch", dataB.getAction_sms_switch());
                    PreferenceHelper.getInstance().put("product_id", dataB.getProduct_id());
                    PreferenceHelper.getInstance().put("DEFAULT_URL_KEY", dataB.getDefaultUrl());
                    PreferenceHelper.getInstance().put("DEFAULT_OSS_KEY", dataB.getDefaultOss());
                    PreferenceHelper.getInstance().put("DEFAULT_CUSTOMER_KEY", dataB.getDefaultCustUrl());
                    MyApplication.serviceUrl = dataB.getCustomer_url();
                    PreferenceHelper.getInstance().put("DNS_ID_KEY", dataB.getDnsId());
                    PreferenceHelper.getInstance().put("DNS_KEY", dataB.getDnsKey());

                    // The IM manager is created once per process, but init is called on every pass
                    // through here.
                    if (MyApplication.imManager == null) {
                        Log.d("CheckActivityIM", "IMIStart");
                        MyApplication.imManager = new ImManager();
                    }
                    MyApplication.imManager.init();

                    int idleTime = appInfo.getData().getIdle();
                    // An idle value of 0 becomes 10 minutes.
                    if (appInfo.getData() == null || idleTime == 0) {
                        idleTime = 10;
                    }

                    //定时器、间隔轮询
                    Context context = this.getApplicationContext();
                    AlarmManager manager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                    Intent mIntent = new Intent(context, PollingService.class);
                    mIntent.setAction("com.example.service.PollingService");   //发送定义好的Action
                    PendingIntent pending = PendingIntent.getService(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The interval is in milliseconds, so 10 minutes gives 600000; the first alarm
                    // is due now, and ELAPSED_REALTIME does not wake a sleeping device. Reusing
                    // request code 0 with an equal intent replaces the earlier alarm instead of
                    // adding another.
                    manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), idleTime * 60 * 1000, pending);
                    //判断是否强更
                    if (appInfo.getData().isHas_new()) {
                        hideLoading();
                        AppData data = MyApplication.appInfo.getData();
                        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_updata, null);
                        PopupBuilder popupBuilder = new PopupBuilder(this);
                        popupBuilder.contentView(contentView);
                        popupBuilder.bgColor();
                        popupBuilder.cancelable(false);
                        popupBuilder.dimAmount(0.5f);
                        updatePopup = popupBuilder.create();
                        // The popup cannot be cancelled and is centred on the root layout, so the
                        // user must pick one of its buttons.
                        updatePopup.showAtLocation(layout, Gravity.CENTER);
                        updataButton = contentView.findViewById(R.id.updata);
                        updata1Button = contentView.findViewById(R.id.updata1);
                        TextView popVersion = contentView.findViewById(R.id.pop_version);
                        nextLayout = contentView.findViewById(R.id.next_layout);
                        proLayout = contentView.findViewById(R.id.pro_layout);
                        TextView nextButton = contentView.findViewById(R.id.next_updata);
                        progressBar = contentView.findViewById(R.id.pro_bar);
                        tvJindu = contentView.findViewById(R.id.tv_jindu);
                        TextView popText = contentView.findViewById(R.id.updata_content);
                        popVersion.setText("V" + data.getLatest_version());
                        popText.setText(data.getUpdate_text());
                        popText.setMovementMethod(ScrollingMovementMethod.getInstance());
                        //显示该类型（强制：1、非强制：0）的更新。
                        if ("1".equals(data.getLatest_fore())) {   //强制升级
                            updata1Button.setVisibility(View.VISIBLE);
                            nextLayout.setVisibility(View.GONE);
                        } else if ("0".equals(data.getLatest_fore())) {   //非强制升级
                            updata1Button.setVisibility(View.GONE);
                            nextLayout.setVisibility(View.VISIBLE);
                        }

                        // Thiết lập sự kiện click cho các nút
                        nextButton.setOnClickListener(this);
                        updataButton.setOnClickListener(this);
                        updata1Button.setOnClickListener(this);
                    } else {
                        animateProgress();
                    }
                } else {
                    ToastUtil.show(appInfo.getMsg());
                }
            }
        }
    }

    /**
     * Animates from the current progress to 120 over 300 ms, slowing down as it ends; the listener
     * then decides where to go.
     */
    public final void animateProgress() {
        if (checkPro != null) {
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(checkPro, "progress", checkPro.getProgress(), 120);
            progressAnimator.setDuration(300); // Thiết lập thời lượng
            progressAnimator.setInterpolator(new DecelerateInterpolator()); // Thiết lập bộ nội suy

            progressAnimator.start(); // Bắt đầu chuyển động
            // Adding the listener after start still works, because the animation ends on a later
            // frame.
            progressAnimator.addListener(new CheckAnimationEndListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updata://下载
                // Both download buttons swap the popup's choices for the progress row before
                // downloadUpdate, so the user cannot start a second download from them.
                updataButton.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                proLayout.setVisibility(View.VISIBLE);
                downloadUpdate();
                break;
            case R.id.updata1://强制下载
                proLayout.setVisibility(View.VISIBLE);
                updata1Button.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                downloadUpdate();
                break;
            case R.id.next_updata:
                // Skipping the update only works in the non-forced layout, where the next row is
                // visible; it closes the popup and finishes the progress.
                updatePopup.dismiss();
                animateProgress();
                break;
        }
    }

    public final void startDeviceCheck() {
        DisplayMetrics dm = new DisplayMetrics();
        // This local id comes from DeviceHelper and shadows the deviceId field copied from
        // MyApplication.
        String deviceId = DeviceHelper.getDeviceId();
        // The DisplayMetrics is passed just as it was created, and the task runs on its own
        // thread.
        new Thread(new DeviceCheckTask(this,dm,deviceId,11)).start();
    }

    public final void uploadInvitation(DeviceInfo invitationHelper) {
        CheckPresenter presenter = (CheckPresenter) this.presenter;
        // With no Retrofit instance the upload is skipped, and no device check runs in its place.
        if (ApiClient.getRetrofit() != null) {
            ApiClient.getRetrofit().create(ApiService.class).reportDevice(invitationHelper).compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new InvitationCallback(presenter, 1));
        }
    }
}

package com.quanelin.myframe;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import app.helper.CrashHandler;
import app.lifecycle.ActivityTracker;
import app.listener.DefaultEventListener;
import com.quanelin.myframe.bean.AppData;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import im.ImManager;
import model.AppInfo;
import prefs.PreferenceHelper;

/**
 * The application: holds the settings and state that screens and the network layer share.
 */
public class MyApplication extends Application {

    public static MyApplication application;
    public static MyApplication instance;
    public static Context context;

    public static AppInfo appInfo;
    public static ImManager imManager;
    public static DefaultEventListener eventListener;

    public static String promote = "";
    public static String inviteCode = "";
    public static String savedInvitationCode = "";
    public static String invitationCode = "";
    public static String headerHost = "";
    public static String dnsUrl = "";
    public static String dnsIp = "";
    // HTTPDNS account, a build setting (pom.xml httpdns.id / httpdns.key)
    public static String dnsId = System.getProperty("httpdns.id", "");
    public static String dnsKey = System.getProperty("httpdns.key", "");
    public static String savedDns = "";
    public static String agent = "";
    public static String userAgent = "";
    public static String serviceUrl;
    public static String defaultCustomerUrl;
    public static String serverUrl;
    public static String secretKey = "";
    public static String deviceId = "";
    public static String apkName = "update";
    public static String channelId = "";

    public static List betInfos = new ArrayList();
    public static List zodiacNames = new ArrayList();
    public static List<String> codeJustDescList = new ArrayList<>();
    public static List gameModels = new ArrayList();

    /** Installed gift ids (room gifts whose animation is available). */
    public static final List<Integer> installedGifts = new ArrayList<>();

    /** App-wide notices: "show_login_dialog", ForceLogoutEvent. */
    public final Observable observable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        context = getApplicationContext();
        secretKey = getPackageName();
        // the customer link saved by the last init (no-network dialog's 客服), until this start's init answers
        String customerUrl = PreferenceHelper.getInstance().getString("DEFAULT_CUSTOMER_KEY");
        serviceUrl = customerUrl.isEmpty() ? null : customerUrl;
        CrashHandler.INSTANCE.context = context;
        // once per process on a device; a host that makes the application again keeps the first default handler
        if (Thread.getDefaultUncaughtExceptionHandler() != CrashHandler.INSTANCE) {
            CrashHandler.INSTANCE.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        // a forced logout (501) or a repeated 401: the session is cleared and the login screen opens
        observable.addObserver((o, notice) -> {
            PreferenceHelper.edit("BASE_URL_KEY").putBoolean("isLogin", false);
            PreferenceHelper.getInstance().putString("token", "");
            PreferenceHelper.getInstance().putLong(0L);
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
    }

    /** The init data of the current line (live config, urls, switches), null before init. */
    public AppData getData() {
        return appInfo == null ? null : appInfo.getData();
    }

    public static boolean isGiftInstalled(int id) {
        return installedGifts.contains(id);
    }
}

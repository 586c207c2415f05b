package com.quanelin.myframe;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import app.helper.CrashHandler;
import app.lifecycle.ActivityTracker;
import app.listener.DefaultEventListener;
import com.quanelin.myframe.bean.AppData;
import im.ImManager;
import model.AppInfo;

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
    public static String dnsId = "";
    public static String dnsKey = "";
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
        CrashHandler.INSTANCE.context = context;
        CrashHandler.INSTANCE.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }

    /** The init data of the current line (live config, urls, switches), null before init. */
    public AppData getData() {
        return appInfo == null ? null : appInfo.getData();
    }

    public static boolean isGiftInstalled(int id) {
        return installedGifts.contains(id);
    }
}

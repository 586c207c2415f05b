/*
 * Runs a startup search for a reachable server. It walks a list of configuration sources, fetches
 * and decrypts each source's server list, and tries the candidates until one passes an init
 * request or every option is used up. resetUrl starts the chain. Each later step either sends an
 * asynchronous request whose callback object receives this presenter, or calls the next step
 * directly, so the cursors ossCounter, encryptionIndex, testYumingIndex and testRawIndex keep the
 * position between calls. For each source, candidates are resolved through DnsHelper when DNS
 * credentials exist; the resolved entries are tried first, then the raw URLs, and advanceOss then
 * moves to the next source or to one default URL.
 */
package com.quanelin.myframe.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.api.ApiService;
import app.dispatch.Dispatcher;
import app.net.ApiClient;
import app.request.VersionInfo;
import app.view.Attachable;
import app.view.CheckInitCallback;
import app.view.CheckObserver;
import app.view.FetchCallable;
import app.view.PresenterInitTask;

import crypto.CryptoUtil;

import entry.KeyValueEntry;

import model.AppInfo;
import model.ServerConfig;

import app.rx.ContentResolverQuery;

import callback.ClipCompat;

import prefs.PreferenceHelper;

import app.helper.DnsHelper;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class CheckPresenter {

    /**
     * View checked by initFromPresenter; while it is null no init request is sent. attachView sets
     * it and detachView clears it.
     */
    public Attachable mView;
    /**
     * Configuration source URLs, appended once by resetUrl; ossCounter indexes the source in use.
     */
    private ArrayList<String> oss = new ArrayList();
    /**
     * Becomes true once every source has been used and the single default URL is being tried. A
     * later advanceOss call then reports failure instead of switching again.
     */
    private boolean isDefault = false;
    private int ossCounter = 0;
    /**
     * Candidate server URLs of the current source, rebuilt by handleOssResponse and cleared by
     * advanceOss.
     */
    public ArrayList<String> urls = new ArrayList<>();
    /**
     * Bound to the main looper, so posted candidate tests run on the UI thread.
     */
    private Handler handler;
    /**
     * Cursor into urls for DNS resolution. Callers set it to -1 because encryptAllUrls increments
     * it before reading.
     */
    private int encryptionIndex = 0;
    /**
     * Copied from MyApplication in resetUrl. handleOssResponse reads these, so resetUrl must run
     * before any response is handled.
     */
    private String defaultDnsId;
    private String defaultDnsKey;
    /**
     * Both test cursors start at -1 because their methods increment before indexing; advanceOss
     * resets them for each new source.
     */
    private int testRawIndex = -1;
    private int testYumingIndex = -1;
    /**
     * Resolved candidates: the key is the URL to request, and the value is the host put into
     * MyApplication.headerHost while that URL is tested.
     */
    public final ArrayList<KeyValueEntry> encryptedYumingList = new ArrayList<>();
    /**
     * Sent to onUpdate when the default URL has also failed.
     */
    protected static final int MAX_PROGRESS = 120;
    /**
     * Each source's share of 90 progress points; for example, 3 sources give 90 / 3 = 30.
     */
    public int progressJump = 0;
    private static final String TAG = "CheckPresenter";

    public CheckPresenter() {
        handler = new Handler(Looper.getMainLooper());
    }

    // Decrypts the OSS response and rebuilds the shuffled list of candidate URLs.
    public static void handleOssResponse(CheckPresenter presenter, Response response) {
        Log.d(TAG, "Processing Yuming");
        // If the body is null, this empty config is used as it is, and no switch to another source
        // happens here.
        ServerConfig config = new ServerConfig();
        ResponseBody body = response.body();
        if (body != null) {
            try {
                // The body is decrypted with the app's key before JSON parsing. Any failure while
                // reading, decrypting or parsing abandons this source through advanceOss.
                String json = CryptoUtil.decrypt(body.string(), CryptoUtil.getKey(MyApplication.instance));
                config = new Gson().fromJson(json, ServerConfig.class);
            } catch (Exception exception) {
                Log.d(TAG, "Exception: " + exception);
                presenter.advanceOss();
                return;
            }
        }
        if (config.getOssone() != null) {
            presenter.urls.add(config.getOssone());
        }
        if (config.getOsstwo() != null) {
            presenter.urls.add(config.getOsstwo());
        }
        if (config.getOssthree() != null) {
            presenter.urls.add(config.getOssthree());
        }
        if (config.getOssgit() != null) {
            presenter.urls.add(config.getOssgit());
        }
        if (config.getOsshaiwai() != null) {
            presenter.urls.add(config.getOsshaiwai());
        }
        // The default URL and default OSS value are written to preferences rather than added to
        // urls.
        if (config.getDefaulturl() != null) {
            PreferenceHelper.getInstance().put("BASE_URL_KEY", config.getDefaulturl());
        }
        if (config.getDefaultoss() != null) {
            PreferenceHelper.getInstance().put("defaultoss", config.getDefaultoss());
        }
        Log.d(TAG, "httpInitCallback: " + new Gson().toJson(config));
        // yuming is a comma-separated list. Arrays.asList returns a list backed by the array that
        // shuffle can reorder in place, so the domains are tried in random order. For example,
        // "a,,b" yields three parts; the empty one is dropped, leaving two URLs. Kept entries are
        // not trimmed.
        List<String> yumingList = Arrays.asList(config.getYuming().split(","));
        Collections.shuffle(yumingList);
        presenter.urls.clear();
        for (String yuming : yumingList) {
            if (!yuming.trim().isEmpty()) {
                presenter.urls.add(yuming);
            }
        }
        Log.d(TAG, "URL Count:" + presenter.urls.size());
        for (String url : presenter.urls) {
            Log.d(TAG, "URL :" + url);
        }
        // Reset so encryptAllUrls starts at index 0. With DNS credentials each URL is resolved
        // first; otherwise the raw URLs are tried directly.
        presenter.encryptionIndex = -1;
        if (!presenter.defaultDnsId.isEmpty() && !presenter.defaultDnsKey.isEmpty()) {
            presenter.encryptAllUrls();
        } else {
            presenter.testRawUrl();
        }
    }

    /**
     * Returns null when the preference is empty, which makes resetUrl fall back to
     * CheckActivity.stringConfig. For example, "a,b" gives [a, b]. Both branches return lists that
     * cannot grow.
     */
    public static List getDefaultOssList(){
        String ossList = PreferenceHelper.getInstance().getString("DEFAULT_OSS_KEY");
        if (ossList.isEmpty())
            return null;

        if (ossList.contains(",")) {
            return Arrays.asList(ossList.split(","));
        } else {
            return Collections.singletonList(ossList);
        }
    }

    /**
     * Fetches the source directly with FetchCallable on an IO thread and hands the result to
     * CheckObserver on the main thread. resetUrl takes this path for the first source when no DNS
     * credentials are set.
     */
    public void getUrl(String url) {
        Log.d(TAG, "RETRIEVE - URL:" + url);
        Observable.fromCallable(new FetchCallable(url, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckObserver(this, url));
    }

    /**
     * Sends the init request for one candidate through the shared Retrofit instance, with
     * CheckInitCallback receiving the result. If Retrofit is not built or no view is attached, no
     * callback is created, so nothing continues the search from this call.
     */
    public synchronized void initFromPresenter(VersionInfo versionInfo) {
        Log.d(TAG, "Init - URL:" + versionInfo.getUrl());
        if (ApiClient.getRetrofit() == null || mView == null) {
            Log.d(TAG, "ERROR VIEW or Retrofit");
            return;
        }
        Log.d("CheckActivity", "OK");
        ApiClient.getRetrofit()
                .create(ApiService.class)
                .initPlatform(versionInfo)
                .compose(ContentResolverQuery.transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInitCallback(this, versionInfo));
    }

    /**
     * Entry point of the search: it copies the DNS credentials, loads the source list (preferences
     * first, otherwise the non-empty entries of CheckActivity.stringConfig), reports the first
     * progress step, and starts on source 0.
     */
    public void resetUrl() {
        String dnsId = MyApplication.dnsId;
        String dnsKey = MyApplication.dnsKey;
        defaultDnsId = dnsId;
        defaultDnsKey = dnsKey;
        List ossList;
        if (getDefaultOssList() == null) {
            ossList = new ArrayList();
            for (String url : CheckActivity.stringConfig()) {
                if (url != null && !url.isEmpty()) {
                    ossList.add(url);
                }
            }
        } else {
            ossList = getDefaultOssList();
        }
        Log.d(TAG, "size:" + ossList.size());

        oss.addAll(ossList);
        progressJump = 90 / oss.size();
        onUpdate(progressJump, null);

        // The counter is shown 1-based, for example "1/3" for the first of three sources.
        Log.i(TAG, "OSS COUNTER:" + (ossCounter + 1) + "/" + oss.size() + ":" + oss.get(ossCounter));
        // Without DNS credentials the first source is fetched by its name.
        if (!dnsId.isEmpty() && !dnsKey.isEmpty())
            checkUrl((String) ossList.get(ossCounter));
        else
            getUrl((String) ossList.get(ossCounter));
    }

    /**
     * Tries the next resolved entry by posting an init task with flag 0, while raw tests use 1.
     * When every entry has been tried, the raw URLs of the same source are tried next.
     */
    public final void testEncryptedYuming(){
        testYumingIndex+=1;
        if(testYumingIndex>= encryptedYumingList.size()){
            testRawUrl();
            return;
        }
        MyApplication.headerHost=(String) encryptedYumingList.get(testYumingIndex).value;
        String url=(String) encryptedYumingList.get(testYumingIndex).key;
        Log.i(TAG, "Testing URL :" + testYumingIndex + " : " + url);
        // Written before the request so the stored base URL is the candidate under test.
        PreferenceHelper.getInstance().put("BASE_URL_KEY", url);
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setDefaultDev();
        versionInfo.setDefaultVersion();
        versionInfo.setUrl(url);
        Log.d(TAG, "Testing Yuming -- TestEncryptedYumingUrl Index: " + testYumingIndex + " Host: " + url + " Header Host: "+MyApplication.headerHost);
        handler.post(new PresenterInitTask(this, versionInfo, 0));
    }

    /**
     * Resolves one candidate host per call: it advances encryptionIndex and passes the host to
     * DnsHelper with a Dispatcher callback. Past the last URL it resets testYumingIndex and starts
     * testing the resolved entries.
     */
    public final void encryptAllUrls(){
        encryptionIndex += 1;
        Log.d(TAG, "Encrypt ALl: " + encryptionIndex);
        if ( encryptionIndex >= urls.size()) {
            testYumingIndex=-1;
            if(testYumingIndex<encryptedYumingList.size()){
                testEncryptedYuming();
            }
            return;
        }
        String url = urls.get(encryptionIndex);
        HttpUrl httpUrl = null;
        try {
            httpUrl = HttpUrl.parse(url);
        } catch (IllegalArgumentException exception) {
            // malformed URL, left as null
        }
        // An unparseable URL is skipped by recursing to the next index, so each one in a row adds
        // a stack frame.
        if (httpUrl == null) {
            encryptAllUrls();
            return;
        }
        Dispatcher dnsCallback = new Dispatcher(this, httpUrl, 18);
        DnsHelper.initDns(defaultDnsId, defaultDnsKey, httpUrl.host(), dnsCallback);
    }

    /**
     * Resolves the source's host through DnsHelper and passes ClipCompat both the parsed and the
     * original URL. An unparseable source is skipped through advanceOss.
     */
    public final void checkUrl(String url) {
        Log.d(TAG, "url:" + url);
        HttpUrl httpUrl = null;
        try {
            httpUrl = HttpUrl.parse(url);
        } catch (IllegalArgumentException exception) {
            // malformed URL, left as null
        }
        if (httpUrl == null) {
            advanceOss();
            return;
        }

        ClipCompat dnsCallback = new ClipCompat(this, httpUrl, url);
        DnsHelper.initDns(defaultDnsId, defaultDnsKey, httpUrl.host(), dnsCallback);
    }

    /**
     * Tries candidates without DNS: it clears headerHost, saves the URL and posts an init task.
     * Once past the last URL, the current source is used up and advanceOss takes over.
     */
    public final void testRawUrl(){
        testRawIndex += 1;
        if(testRawIndex >= urls.size()){
            advanceOss();
            return;
        }
        MyApplication.headerHost = "";
        String url = urls.get(testRawIndex);
        Log.i(TAG, "Testing RAW URL " + testRawIndex + " :" + url);
        Log.d(TAG, "Testing Yuming RAW -- Index: " + testRawIndex + " Host: " + url + " Header Host: "+MyApplication.headerHost);
        PreferenceHelper.getInstance().put("BASE_URL_KEY", url);
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setDefaultDev();
        versionInfo.setDefaultVersion();
        versionInfo.setUrl(url);
        handler.post(new PresenterInitTask(this, versionInfo, 1));
    }

    /**
     * Moves on after resetting every per-source cursor and list. For example, with 2 sources,
     * ossCounter goes from 0 to 1 and the second source is checked. The next call takes it to 2,
     * which is past the end, so the default URL is tried. A call after that reports MAX_PROGRESS.
     */
    public final void advanceOss(){
        if (!isDefault) {
            ossCounter += 1;
            testYumingIndex=-1;
            testRawIndex=-1;
            urls.clear();
            encryptedYumingList.clear();
            if (ossCounter < oss.size() && oss.get(ossCounter) != null) {
                Log.i(TAG, "OSS COUNTER:" + (ossCounter + 1) + "/" + oss.size() + ":" + oss.get(ossCounter));
                // Later sources always go through checkUrl, unlike the first source, which
                // resetUrl fetches with getUrl when DNS credentials are missing.
                checkUrl(oss.get(ossCounter));
            } else {
                isDefault = true;
                String defaultUrl = CheckActivity.stringDefaultUrl();
                Log.i(TAG, "USE DEFAULT:" + defaultUrl);
                urls.add(defaultUrl);
                encryptionIndex = -1;
                encryptAllUrls();
            }
        }else{
            Log.e(TAG, "Cannot connect to server");
            onUpdate(MAX_PROGRESS, null);
        }
    }


    public void attachView(Attachable attachable) {
        this.mView = attachable;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
    /**
     * Empty hook for subclasses. It receives progressJump at start and MAX_PROGRESS on total failure.
     */
    public void onUpdate(int progress, AppInfo appInfo) {
    }

}

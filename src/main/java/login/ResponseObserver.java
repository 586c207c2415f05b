/*
 * Handles the result of a URL fetch that carries an encrypted server configuration, either for the
 * login activity (type 0) or for the mine fragment (any other type). The response body is read as
 * a string, decrypted with a key derived from MyApplication.secretKey and parsed by Gson into a
 * ServerConfig. Its domain, default URL and OSS URL list are then stored in PreferenceHelper. On
 * the login path, a failed fetch or failed decryption raises the activity's retryCount and fetches
 * the next ossList entry, and a count of 5 posts message 2. The fragment path only counts attempts
 * in urlCount and posts message 1 at 5.
 */
package login;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import app.observer.MinePresenter;

import crypto.CryptoUtil;

import contract.LoginView;

import model.ServerConfig;

import prefs.PreferenceHelper;

import okhttp3.Response;

public final class ResponseObserver implements Observer {
    /**
     * 0 selects the login activity path and any other value the mine fragment path. fetchUrl
     * subscribes with 0.
     */
    public final int type;
    /**
     * Cast to LoginPresenter or MinePresenter according to type, so type and presenter class must
     * match or the cast throws ClassCastException.
     */
    public final CheckPresenter target;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object responseBody) {
        // Both cases call parseResponse, which splits by type itself. The value emitted by the
        // callable is cast to an okhttp3 Response.
        switch (type) {
            case 0:
                parseResponse((Response) responseBody);
                return;
            default:
                parseResponse((Response) responseBody);
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        switch (type) {
            case 0: {
                // Each error fetches the next URL. retryCount is raised before indexing, so from 0
                // it fetches entry 1; past the last entry nothing is fetched.
                LoginView view = (LoginView) LoginPresenter.viewOnUrlError((LoginPresenter) target);
                e.getMessage();
                LoginActivity activity = (LoginActivity) view;
                // With three entries in ossList and retryCount at 0, two errors fetch entries 1
                // and 2. A third error raises the count to 3 and fetches nothing.
                ++activity.retryCount;
                if (activity.retryCount < activity.ossList.size()) {
                String nextUrl = (String) activity.ossList.get(activity.retryCount);
                ((LoginPresenter) activity.presenter).fetchUrl(nextUrl);
                }
                // Message 2 is posted only when the count is exactly 5, after the last line.
                if (activity.retryCount == 5) {
                    activity.handler.sendEmptyMessage(2);
                }
                return;
            }
            default: {
                // The fragment path does not fetch again. It logs the count before incrementing
                // it, and responses and errors share urlCount.
                MineFragment fragment = (MineFragment) MinePresenter.viewOnUrlError((MinePresenter) target);
                e.getMessage();
                Log.d("KiritoAPIUrlcount----: ", fragment.urlCount + "");
                fragment.urlCount++;
                if (fragment.urlCount == 5) {
                    fragment.handler.sendEmptyMessage(1);
                }
                return;
            }
        }
    }

    public ResponseObserver(CheckPresenter target, int i) {
        this.type = i;
        this.target = target;
    }

    public final void parseResponse(Response response) {
        switch (type) {
            case 0: {
                LoginView view = (LoginView) LoginPresenter.viewOnUrlResponse((LoginPresenter) target);
                LoginActivity activity = (LoginActivity) view;
                // Stays empty if the response is null or reading the body throws, and decryption
                // is still attempted with it.
                String jsonString = "";

                try {
                    if (response != null) {
                        // body().string() reads the whole body and closes it, so it can be read
                        // only once.
                        jsonString = response.body().string();
                        Log.d("CheckActivityRequestR", "+" + jsonString);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    String url = MyApplication.secretKey;
                    // The key is derived anew from MyApplication.secretKey for each response.
                    String key = CryptoUtil.deriveKey(url);
                    String decryptedData = CryptoUtil.decrypt(jsonString, key);
                    ServerConfig domainInfo = new Gson().fromJson(decryptedData, ServerConfig.class);
                    // A null result from Gson throws NullPointerException here, which sends
                    // control to the retry path below.
                    Log.d("CheckActivityRequestR", "+" + domainInfo.getYuming());

                    String preferenceKey = domainInfo.getYuming();
                    String defaultUrl = domainInfo.getDefaulturl();
                    String ossUrl = domainInfo.getDefaultoss();

                    // Each value is stored only when non-empty, so an empty field keeps whatever
                    // preference was stored before.
                    if (!TextUtils.isEmpty(preferenceKey)) {
                        PreferenceHelper.getInstance().putString("domain", preferenceKey);
                        // The domain is also appended to the activity's logBuffer with a leading
                        // comma.
                        activity.logBuffer.append(",").append(preferenceKey);
                    }

                    if (!TextUtils.isEmpty(defaultUrl)) {
                        PreferenceHelper.getInstance().putString("BASE_URL_KEY", defaultUrl);
                    }

                    if (!TextUtils.isEmpty(ossUrl)) {
                        PreferenceHelper.getInstance().putString("defaultoss", ossUrl);

                        try {
                            // Up to five comma-separated entries go to fixed keys in order, while
                            // defaultoss keeps the whole string. For "a,b", ossone and osstwo are
                            // stored, the index error on the third is swallowed, and ossthree and
                            // later keys keep their old values.
                            String[] ossUrls = ossUrl.split(",");
                            PreferenceHelper.getInstance().putString("ossone", ossUrls[0]);
                            PreferenceHelper.getInstance().putString("osstwo", ossUrls[1]);
                            PreferenceHelper.getInstance().putString("ossthree", ossUrls[2]);
                            PreferenceHelper.getInstance().putString("ossgit", ossUrls[3]);
                            PreferenceHelper.getInstance().putString("osshaiwai", ossUrls[4]);
                        } catch (Exception e) {
                        }
                    }

                    // Reached only when decryption, parsing and storing all succeed. The failure
                    // path does not call hideLoading.
                    activity.hideLoading();
                } catch (Exception e) {
                    // Any failure in decrypting or applying fetches the next URL, none past the end
                    // of ossList. If the fetch throws, the index moves once more and the fetch is
                    // tried again. An exception there leaves this method.
                    try {
                        e.printStackTrace();
                        ++activity.retryCount;
                        if (activity.retryCount < activity.ossList.size()) {
                        String nextUrl = (String) activity.ossList.get(activity.retryCount);
                        ((LoginPresenter) ((LoginActivity) activity).presenter).fetchUrl(nextUrl);
                        }
                        Log.d("CheckActivityRequestR", e.toString());
                    } catch (Exception ex) {
                        ++((LoginActivity) activity).retryCount;
                        String fallbackUrl = (String) activity.ossList.get(activity.retryCount);
                        ((LoginPresenter) ((LoginActivity) activity).presenter).fetchUrl(fallbackUrl);
                        ex.printStackTrace();
                    }
                }

                // Runs after both success and failure. Success leaves retryCount unchanged, so
                // message 2 is posted whenever the count is exactly 5 at this point.
                if (((LoginActivity) activity).retryCount == 5) {
                    ((LoginActivity) activity).handler.sendEmptyMessage(2);
                }
                return;
            }
            default: {
                // Every response counts as an attempt before parsing, whether it parses or not.
                MineFragment fragment = (MineFragment) MinePresenter.viewOnUrlResponse((MinePresenter) target);
                fragment.urlCount++;
                String jsonString = "";

                try {
                    if (response != null) {
                        jsonString = response.body().string();
                        Log.d("CheckActivityRequestR", "+" + jsonString);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    String url = MyApplication.secretKey;
                    String key = CryptoUtil.deriveKey(url);
                    String decryptedData = CryptoUtil.decrypt(jsonString, key);
                    ServerConfig domainInfo = new Gson().fromJson(decryptedData, ServerConfig.class);
                    Log.d("CheckActivityRequestR", "+" + domainInfo.getYuming());

                    String preferenceKey = domainInfo.getYuming();
                    String defaultUrl = domainInfo.getDefaulturl();
                    String ossUrl = domainInfo.getDefaultoss();

                    if (!TextUtils.isEmpty(preferenceKey)) {
                        PreferenceHelper.getInstance().putString("domain", preferenceKey);
                        // The domain is appended to the fragment's domainBuilder with a leading
                        // comma.
                        fragment.domainBuilder.append(",").append(preferenceKey);
                    }

                    if (!TextUtils.isEmpty(defaultUrl)) {
                        PreferenceHelper.getInstance().putString("BASE_URL_KEY", defaultUrl);
                    }

                    if (!TextUtils.isEmpty(ossUrl)) {
                        PreferenceHelper.getInstance().putString("defaultoss", ossUrl);

                        try {
                            String[] ossUrls = ossUrl.split(",");
                            PreferenceHelper.getInstance().putString("ossone", ossUrls[0]);
                            PreferenceHelper.getInstance().putString("osstwo", ossUrls[1]);
                            PreferenceHelper.getInstance().putString("ossthree", ossUrls[2]);
                            PreferenceHelper.getInstance().putString("ossgit", ossUrls[3]);
                            PreferenceHelper.getInstance().putString("osshaiwai", ossUrls[4]);
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        Log.d("CheckActivityRequestR", e.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Posts once, when the count equals 5. A sixth attempt from either a response or
                // an error does not post again.
                if (fragment.urlCount == 5) {
                    fragment.handler.sendEmptyMessage(1);
                }
                Log.d("KiritoAPIUrlcount--- ", "" + fragment.urlCount);
            }
        }
    }
}

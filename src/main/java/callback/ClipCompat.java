package callback;

import android.content.Context;

import com.quanelin.myframe.base.CheckPresenter;

import app.helper.DnsCallback;
import okhttp3.HttpUrl;

/**
 * DNS outcome for one OSS line (CheckPresenter.checkUrl): the config file is fetched through the
 * resolved address, or by its name when HTTPDNS is off or fails. Built from a Context it holds the
 * context and the folder of the device id file (LoginActivity).
 */
public final class ClipCompat implements DnsCallback {
    public CheckPresenter presenter;
    public HttpUrl httpUrl;
    public String url;
    public Object context;
    public Object file;

    public ClipCompat(CheckPresenter presenter, HttpUrl httpUrl, String url) {
        this.presenter = presenter;
        this.httpUrl = httpUrl;
        this.url = url;
    }

    public ClipCompat(Context context) {
        this.context = context;
        this.file = context.getFilesDir();
    }

    @Override
    public void onResolved(String domain, String ip) {
        presenter.getUrl(httpUrl.newBuilder().host(ip).build().toString());
    }

    @Override
    public void onUnresolved() {
        presenter.getUrl(url);
    }
}

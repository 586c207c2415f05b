package client;

import okhttp3.OkHttpClient;

/** The HTTP client of the update download, made once. */
public final class ClientHolder {
    public static OkHttpClient client;
}

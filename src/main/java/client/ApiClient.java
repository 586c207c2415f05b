/*
 * Fetches a URL with a blocking GET on a fresh OkHttp client with 10-second connect and read
 * timeouts, and returns the raw Response, which the caller must close.
 */
package client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain GET of a domain-config (OSS) file, outside the api's Retrofit client. */
public final class ApiClient {

    public Response fetch(String url) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        try {
            return client.newCall(new Request.Builder().url(url).build()).execute();
        } catch (IOException e) {
            // The checked IOException is wrapped, so callers need no throws clause but must catch
            // UncheckedIOException to handle a network failure.
            throw new UncheckedIOException(e);
        }
    }
}

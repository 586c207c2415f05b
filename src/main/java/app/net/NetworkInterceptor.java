/*
 * Application interceptor that rewrites every outgoing request and normalizes every response for
 * the shared client. A POST body is first copied into a string body. The request is then moved
 * onto the saved base URL and given the common headers. After the server answers, the request, its
 * masked headers and the response body are logged. A 200 comes back with its body decoded and
 * trimmed, a 404 posts a network error event and gets the same body handling, other codes become
 * 308, and any exception becomes a 403 response.
 */
package app.net;

import android.util.Log;

import com.quanelin.myframe.MyApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.dispatch.EventBus;
import app.events.NetworkErrorEvent;
import prefs.PreferenceHelper;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class NetworkInterceptor implements Interceptor {
    /**
     * Both values are read once, when the interceptor is built. ApiClient builds only one, so
     * every request carries the same time header and the user agent as it was at that moment.
     */
    public final long startTime;
    public final String userAgent;
    {
        startTime = System.currentTimeMillis();
        userAgent = MyApplication.userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder().build();
        Response originalResponse = null;
        // This is assigned only in the catch below. The try returns on every path, so reaching the
        // logging after it means an exception was caught.
        Throwable exception;

        try {
            newRequest = wrapPostBody(newRequest);
            newRequest = addCommonHeaders(newRequest);

            HttpUrl finalUrl = newRequest.url();

            // Proceed with the request
            originalResponse = chain.proceed(newRequest);
            ResponseBody body = originalResponse.body();
            int code = originalResponse.code();

            // peekBody copies the body for logging without consuming it, so the body can still be
            // read below.
            String responseBodyString = body != null ? originalResponse.peekBody(Long.MAX_VALUE).string() : "";

            String requestBodyString = "";
            if (newRequest.body() != null) {
                Buffer buffer = new Buffer();
                newRequest.body().writeTo(buffer);
                requestBodyString = buffer.readUtf8();
            }

            // keep the session token out of the log
            String requestHeaders = String.valueOf(newRequest.headers());
            String token = PreferenceHelper.getInstance().getString("token");
            if (token != null && !token.isEmpty()) {
                requestHeaders = requestHeaders.replace(token, "***");
            }

            String temp = "\n" +
                    "\n------- HTTPResponse -------" +
                    "\nResponse Code: " + code +
                    "\nRequest URL: " + finalUrl +
                    "\nRequest Header:" + "\n" + requestHeaders +
                    "\nRequest Body: " + requestBodyString +
                    "\nResponse Body: " + responseBodyString;

            Log.d("HTTPResponse", temp);

            // A 404 falls through to the 200 branch, so its body is rebuilt but its code stays
            // 404. A 200 or 404 with no body falls into default and is returned as 308.
            switch (code) {
                case 404:
                    EventBus.getInstance().post(new NetworkErrorEvent(NetworkInterceptor.class.getName() + " (" + newRequest.url() + ") - 404"));
                case 200:
                    if (body != null) {
                        BufferedSource source = body.source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body

                        Buffer buffer = source.buffer();

                        // Determine the charset from the Content-Type header
                        Charset charset = StandardCharsets.UTF_8; // Default to UTF-8

                        MediaType contentType = body.contentType();

                        if (contentType != null) {
                            try {
                                Charset mediaTypeCharset = contentType.charset();
                                if (mediaTypeCharset != null) {
                                    charset = mediaTypeCharset;
                                }
                            } catch (IllegalArgumentException e) {
                                // unsupported charset: keep UTF-8
                            }
                        }

                        // Reading from a clone leaves the source buffer untouched. trim drops
                        // surrounding whitespace, so a body of two spaces, then {"code":0}, then a
                        // newline, becomes just {"code":0}.
                        String trimmedBody = buffer.clone().readString(charset).trim();

                        ResponseBody responseBody = ResponseBody.create(contentType, trimmedBody);

                        Response.Builder responseBuilder = originalResponse.newBuilder();
                        responseBuilder.body(responseBody);
                        return responseBuilder.build();
                    }
                default:
                    Response.Builder responseBuilder = originalResponse.newBuilder();

                    // Every code other than 200 and 404 is replaced here, so the caller never sees
                    // the server's own status.
                    responseBuilder.code(308);
                    responseBuilder.message("Request Error");
                    return responseBuilder.build();
            }
        } catch (Exception e) {
            exception = e;
        }

        Log.e("CheckPresenter", "RESPONSE ERROR :" + exception);
        Log.d("NewInterceptor", "RESPONSE ERROR : \n" + exception.getMessage() + "\nRequest Url: " + newRequest.url() + "\nSaved Dns: " + MyApplication.savedDns);
        if (exception instanceof UnknownHostException) {
            EventBus.getInstance().post(new NetworkErrorEvent(exception.getClass().getName() + " (" + newRequest.url() + ")" + exception.getMessage()));
        }
        // With no response from the server an empty one is made for the request.
        Response.Builder builder = originalResponse != null ? originalResponse.newBuilder()
                : new Response.Builder().request(newRequest).protocol(Protocol.HTTP_1_1).message("").body(ResponseBody.create(null, ""));
        // A failed exchange and a failure after the response arrived both come back as 403.
        builder.code(HttpURLConnection.HTTP_FORBIDDEN);
        return builder.build();
    }

    /**
     * Rebuilds the request on the base URL saved under BASE_URL_KEY and appends the shared
     * headers. The saved value must parse as an HTTP URL. Otherwise base stays null, the rebasing
     * throws, and intercept answers with a 403.
     */
    public final Request addCommonHeaders(Request originalRequestWithBody) {
        String token = PreferenceHelper.getInstance().getString("token");

        String newBaseURL = PreferenceHelper.getInstance().getString("BASE_URL_KEY");

        HttpUrl base = null;
        try {
            base = HttpUrl.get(newBaseURL);
        } catch (IllegalArgumentException ignored) {}

        HttpUrl url = originalRequestWithBody.url();

        // rebase the request URL onto the saved base URL
        HttpUrl.Builder urlBuilder = url.newBuilder();
        urlBuilder.scheme(base.scheme());
        urlBuilder.host(base.host());
        urlBuilder.port(base.port());

        HttpUrl newUrl = urlBuilder.build();

        URL finalUrl;
        try {
            // The java.net.URL form only feeds the log line. A MalformedURLException becomes a
            // RuntimeException, which intercept catches.
            finalUrl = new URL(newUrl.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        Log.d("NewInterceptor", "Final : " + finalUrl);

        // addHeader appends, so a header the request already has is sent twice rather than
        // replaced.
        Request.Builder requestBuilder = originalRequestWithBody.newBuilder();
        requestBuilder.url(newUrl);

        //add token to header
        requestBuilder.addHeader("token", token);
        requestBuilder.addHeader("agent", userAgent);
        requestBuilder.addHeader("dev", "2");
        requestBuilder.addHeader("version", "6.4.18.1");
        // frond-host carries the request URL from before rebasing.
        requestBuilder.addHeader("frond-host", "" + url);
        requestBuilder.addHeader("time", String.valueOf(startTime));
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
        // MyApplication.headerHost must not be null here, since isEmpty is called on it.
        if (!MyApplication.headerHost.isEmpty()) {
            String host = MyApplication.headerHost;
            requestBuilder.addHeader("host", host);
        }

        return requestBuilder.build();
    }

    /**
     * For POST requests only, reads the whole body as UTF-8 and rebuilds the request with a string
     * body of the same content type; intercept later writes that body again to log it. Other
     * methods pass through unchanged. A POST with no body makes contentType() throw, which
     * intercept turns into a 403.
     */
    public static Request wrapPostBody(Request originalRequestWithBody) throws IOException {

        String method = originalRequestWithBody.method();

        if ("POST".equals(method)) {
            RequestBody oldRequestBody = originalRequestWithBody.body();

            MediaType contentType = oldRequestBody.contentType();
            // Create a buffer to hold the request body
            Buffer buffer = new Buffer();
            // Write the old request body to the buffer
            oldRequestBody.writeTo(buffer);
            // Read the existing data from the buffer
            String existingData = buffer.readUtf8();

            RequestBody wrappedBody = RequestBody.create(contentType, existingData);

            Log.d("HTTPRequest", "InterceptWhenMethodIsPost: " + existingData);
            Request.Builder requestBuilder = originalRequestWithBody.newBuilder();
            requestBuilder.method(method, wrappedBody);

            return requestBuilder.build();
        }
        return originalRequestWithBody;
    }
}

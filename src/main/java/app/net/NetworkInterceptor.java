package app.net;

import android.util.Log;

import com.quanelin.myframe.MyApplication;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.dispatch.EventBus;
import app.events.NetworkErrorEvent;
import app.tools.PreferenceHelper;
import u1529.u3cf5_2;
import u3f16.u307c_2;
import u3f16.u3bd5_2;
import u6d5.u1786_2;
import u6d5.u184c_2;
import u6d5.u34d6_2;
import u6d5.u3657;
import u6d5.u3bc4_2;
import u6d5.u3c80_2;
import u6d5.u3d59_2;
import u6d5.u42e3;
import u6d5.u812_2;
import u6d5.ua05_2;

/**
 * Prepares each request by rebuilding the POST body, rebasing the URL and adding common headers,
 * then logs the exchange. It maps outcomes to codes: 200 bodies are re-wrapped, other codes become
 * 308 "Request Error", and any exception becomes 403.
 */
public final class NetworkInterceptor implements u812_2 {
    public final long startTime;
    public final String userAgent;
    {
        // This is taken once per interceptor instance. ApiClient builds one client, so every
        // request sends the same "time" header.
        startTime = System.currentTimeMillis();
        userAgent = MyApplication.userAgent;
    }

    @Override
    public final u42e3 㔕(u3cf5_2 chain) {
        u1786_2 originalRequest = chain.䄡;
        u1786_2 newRequest = new u34d6_2(originalRequest).㔕();
        u42e3 originalResponse = null;
        Throwable exception;

        try {
            newRequest = wrapPostBody(newRequest);
            newRequest = addCommonHeaders(newRequest);

            ua05_2 finalUrl = newRequest.㔕;

            // Proceed with the request
            originalResponse = chain.㔕(newRequest);
            u3657 body = originalResponse.ਅ;
            int code = originalResponse.ㆰ;

            // A null body is logged as an empty string.
            String responseBodyString = body != null ? originalResponse.䋚().string() : "";

            String requestBodyString = "";
            if (newRequest.ᦣ != null) {
                u3bd5_2 buffer = new u3bd5_2();
                newRequest.ᦣ.writeTo(buffer);
                requestBodyString = buffer.㓖();
            }

            // keep the session token out of the log
            String requestHeaders = String.valueOf(newRequest.ຟ);
            String token = PreferenceHelper.getInstance().getString("token");
            // An empty token is skipped because replace("", "***") would put "***" between every
            // character, e.g. "ab" would become "***a***b***".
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

            switch (code) {
                case 404:
                    // There is no break here. After posting the event, a 404 runs the 200 branch
                    // below, so a 404 with a body is passed on with its own code.
                    EventBus.getInstance().post(new NetworkErrorEvent(NetworkInterceptor.class.getName() + " (" + newRequest.㔕.ぼ + ") - 404"));
                case 200:
                    if (body != null) {
                        u307c_2 source = body.source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body

                        // The body is decoded from a clone, so the buffered bytes stay unread.
                        u3bd5_2 buffer = source.㔕();

                        // Determine the charset from the Content-Type header
                        Charset charset = StandardCharsets.UTF_8; // Default to UTF-8

                        u184c_2 contentType = body.contentType();

                        if (contentType != null) {
                            try {
                                String mediaTypeCharset = contentType.ຟ;
                                if (mediaTypeCharset != null) {
                                    charset = Charset.forName(mediaTypeCharset);
                                }
                            } catch (IllegalArgumentException e) {
                                // unsupported charset: keep UTF-8
                            }
                        }

                        // Surrounding whitespace is dropped before the body is rebuilt, e.g. "
                        // {\"a\":1}\n" becomes "{\"a\":1}".
                        String responseBodyString1 = buffer.clone().㯚(charset).trim();

                        u3657 responseBody = u3657.create(contentType, responseBodyString1);

                        u3c80_2 responseBuilder = new u3c80_2(originalResponse);
                        responseBuilder.㯕 = responseBody;
                        return responseBuilder.㔕();
                    }
                // This is reached for every code other than 200 and 404, and for those two when
                // the body is null. The body is kept but the code is replaced.
                default:
                    u3c80_2 responseBuilder = new u3c80_2(originalResponse);

                    responseBuilder.ຟ = 308;
                    responseBuilder.ᦣ = "Request Error";
                    return responseBuilder.㔕();
            }
        } catch (Exception e) {
            exception = e;
        }

        // Every exception above ends here, including a malformed rebased URL. The response is
        // returned with code 403, and an UnknownHostException also posts a NetworkErrorEvent.
        Log.e("CheckPresenter", "RESPONSE ERROR :" + exception);
        Log.d("NewInterceptor", "RESPONSE ERROR : \n" + exception.getMessage() + "\nRequest Url: " + newRequest.㔕 + "\nSaved Dns: " + MyApplication.savedDns);
        if (exception instanceof UnknownHostException) {
            EventBus.getInstance().post(new NetworkErrorEvent(exception.getClass().getName() + " (" + newRequest.㔕.ぼ + ")" + exception.getMessage()));
        }
        u3c80_2 builder = new u3c80_2(originalResponse);
        builder.ຟ = 403;
        return builder.㔕();
    }

    public final u1786_2 addCommonHeaders(u1786_2 originalRequestWithBody) {
        String token = PreferenceHelper.getInstance().getString("token");

        String newBaseURL = PreferenceHelper.getInstance().getString("BASE_URL_KEY");

        ua05_2 base = null;
        try {
            base = ua05_2.䏘(newBaseURL);
        } catch (IllegalArgumentException ignored) {}

        ua05_2 url = originalRequestWithBody.㔕;

        // rebase the request URL onto the saved base URL
        u3d59_2 b = url.㘿();
        b.䄡(base.㔕);
        b.ᶳ(base.ᦣ);
        b.ᦣ(base.䄡);

        ua05_2 newUrl = b.㔕();

        URL finalUrl;
        try {
            // Converting to java.net.URL is only used for the log line. A malformed URL becomes a
            // RuntimeException, which the caller's catch turns into 403.
            finalUrl = new URL(newUrl.ぼ);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        Log.d("NewInterceptor", "Final : " + finalUrl);

        u34d6_2 newBuilder = new u34d6_2(originalRequestWithBody);
        newBuilder.㳵(newUrl);

        //add token to header
        newBuilder.ຟ.㔕("token", token);
        newBuilder.ຟ.㔕("agent", userAgent);
        newBuilder.ຟ.㔕("dev", "2");
        newBuilder.ຟ.㔕("version", "6.4.18.1");
        // Carries the request URL as it was before rebasing.
        newBuilder.ຟ.㔕("frond-host", "" + url);
        newBuilder.ຟ.㔕("time", String.valueOf(startTime));
        newBuilder.ຟ.㔕("Content-Type", "application/json;charset=UTF-8");
        // MyApplication.host must not be null here, since isEmpty is called on it.
        if (!MyApplication.host.isEmpty()) {
            String host = MyApplication.host;
            newBuilder.ຟ.㔕("host", host);
        }

        return newBuilder.㔕();
    }

    /**
     * Only POST bodies are read into a string and re-created with the same content type, so the
     * body can be written again for logging. POST requests must carry a body here.
     */
    public static u1786_2 wrapPostBody(u1786_2 originalRequestWithBody) throws FileNotFoundException, InterruptedIOException {

        String method = originalRequestWithBody.ᶳ;

        if ("POST".equals(method)) {
            u3bc4_2 oldRequestBody = originalRequestWithBody.ᦣ;

            u184c_2 contentType = oldRequestBody.contentType();
            // Create a buffer to hold the request body
            u3bd5_2 buffer = new u3bd5_2();
            // Write the old request body to the buffer
            oldRequestBody.writeTo(buffer);
            // Read the existing data from the buffer
            String existingData = buffer.㓖();

            u3bc4_2 wrappedBody = u3bc4_2.create(contentType, existingData);

            Log.d("HTTPRequest", "InterceptWhenMethodIsPost: " + existingData);
            u34d6_2 newBuilder = new u34d6_2(originalRequestWithBody);
            newBuilder.ᶳ(method, wrappedBody);

            return newBuilder.㔕();
        }
        return originalRequestWithBody;
    }
}

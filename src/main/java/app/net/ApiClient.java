/*
 * Lazily builds the one OkHttpClient and Retrofit instance that the API calls share, both kept in
 * static fields. Every request on the client passes through NetworkInterceptor and reports call
 * events to the application's shared listener. The client uses fixed timeouts, speaks HTTP/1.1
 * without a proxy and checks hostnames with PlatformHostnameVerifier. Retrofit parses JSON with
 * Gson under a custom field naming strategy and returns RxJava 2 types.
 */
package app.net;

import android.util.Log;

import com.quanelin.myframe.MyApplication;

import java.net.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.json.FieldName;
import app.listener.DefaultEventListener;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public abstract class ApiClient {

    public static volatile Retrofit retrofit;
    public static OkHttpClient client;

    /**
     * The method is synchronized on the class, so concurrent first calls build the client and
     * Retrofit only once. If building Retrofit throws, the error is logged and null is returned.
     * Because retrofit then stays null, the next call tries again.
     */
    public static synchronized Retrofit getRetrofit() {

        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new NetworkInterceptor());

            // Creating the listener here means MyApplication.eventListener and the client refer to
            // the same instance.
            if (MyApplication.eventListener == null) {
                MyApplication.eventListener = new DefaultEventListener();
            }
            DefaultEventListener eventListener = MyApplication.eventListener;
            if (eventListener == null) {
                throw new NullPointerException("eventListener == null");
            }
            // event listener factory wrapping the shared listener
            builder.eventListener(eventListener);
            // all timeouts are 3 seconds
            long timeout = 3;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.callTimeout(timeout, unit);
            builder.connectTimeout(timeout, unit);
            builder.readTimeout(timeout, unit);
            builder.writeTimeout(timeout, unit);
            // Offering only HTTP/1.1 means HTTP/2 is never negotiated, and NO_PROXY ignores any
            // system proxy setting.
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            builder.proxy(Proxy.NO_PROXY);
            builder.retryOnConnectionFailure(true);
            builder.hostnameVerifier(new PlatformHostnameVerifier());
            client = builder.build();
        }

        try {
            if (retrofit == null) {
                synchronized (ApiClient.class) {
                    // This base URL only gives relative paths something to resolve against,
                    // because NetworkInterceptor replaces the scheme, host and port of each
                    // request.
                    retrofit = new Retrofit.Builder()
                            .client(client)
                            .baseUrl("https://www.google.com/")
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setFieldNamingStrategy(FieldName.STRATEGY).create()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        } catch (Exception e) {
            Log.d("Retrofit", "" + e);
            e.printStackTrace();
        }
        return retrofit;
    }
}

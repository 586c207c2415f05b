package app.net;

import android.util.Log;

import com.quanelin.myframe.MyApplication;

import java.net.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.listener.DefaultEventListener;
import u1700.ue9f_2;
import app.callback.u3515_2;
import u6d5.u1a30_2;
import u6d5.u8bf_2;
import u6d5.uc87_2;

/**
 * Holds one shared client and Retrofit for the whole app, built lazily on the first getRetrofit
 * call and reused afterwards.
 */
public abstract class ApiClient {

    public static volatile Retrofit retrofit;
    public static u1a30_2 client;

    public static Retrofit getRetrofit() {

        if (client == null) {
            u8bf_2 builder = new u8bf_2();
            builder.㔕(new NetworkInterceptor());

            // The listener is stored on MyApplication so that every later caller shares this same
            // instance.
            if (MyApplication.eventListener == null) {
                MyApplication.eventListener = new DefaultEventListener();
            }
            DefaultEventListener eventListener = MyApplication.eventListener;
            if (eventListener == null) {
                throw new NullPointerException("eventListener == null");
            }
            // event listener factory wrapping the shared listener
            builder.㯕 = new u3515_2(11, eventListener);
            // all timeouts are 3 seconds
            long timeout = 3;
            TimeUnit unit = TimeUnit.SECONDS;
            builder.䍜 = ue9f_2.ຟ(timeout, unit);
            builder.ਅ = ue9f_2.ຟ(timeout, unit);
            builder.㵙 = ue9f_2.ຟ(timeout, unit);
            builder.Ᏹ = ue9f_2.ຟ(timeout, unit);
            builder.ᶳ(Collections.singletonList(uc87_2.HTTP_1_1));
            builder.ᶳ = Proxy.NO_PROXY;
            builder.ㆰ = true;
            builder.㘿 = new AllowAllHostnameVerifier(0);
            client = new u1a30_2(builder);
        }

        // Retrofit needs an absolute base URL that ends in "/". NetworkInterceptor rebases every
        // request onto the saved BASE_URL_KEY, so this base only gives relative paths a root.
        try {
            if (retrofit == null) {
                synchronized (ApiClient.class) {
                    retrofit = new Retrofit.Builder()
                            .client(client)
                            .baseUrl("https://www.google.com/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        } catch (Exception e) {
            // If the build fails, the error is only logged, and null is returned when retrofit was
            // never set.
            Log.d("Retrofit", "" + e);
            e.printStackTrace();
        }
        return retrofit;
    }
}

/*
 * Runs BaseObserver against a loopback HttpServer that always answers HTTP 200 with a JSON body
 * whose code field comes from code[0], so the test can switch the app-level code between requests
 * on one client. Before each request it marks the user logged in with a token, then checks that
 * isLogin is cleared, the token emptied and LoginActivity started, reading starts from the shadow
 * of MyApplication.application. Notices posted on the application's observable are gathered in
 * notices for the 501 and repeated-401 steps.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiService;
import app.events.ForceLogoutEvent;
import prefs.PreferenceHelper;

/** Session expiry (J-14): a 401 reply clears the session and opens login; 501 and a repeated 401 do as well, through the app's observer. */
@RunWith(RobolectricTestRunner.class)
public class SessionPartTest {
    /**
     * Overrides only the two result callbacks, recording the failure description and whether
     * success was reached.
     */
    static final class Probe extends BaseObserver {
        String failure;
        boolean succeeded;

        @Override
        public void onFailure(Throwable e, String errorDesc) {
            failure = errorDesc;
        }

        @Override
        public void onSuccess(Object baseResponse) {
            succeeded = true;
        }
    }

    @Test
    public void expiredSessionGoesBackToLoginAndForceLogoutIsPosted() throws Exception {
        // A one-element array lets the handler lambda read a code the test changes later.
        int[] code = {401};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] out = ("{\"code\":" + code[0] + ",\"msg\":\"expired\"}").getBytes();
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        try {
            ApiClient.client = null;
            ApiClient.retrofit = null;
            PreferenceHelper.getInstance().put("BASE_URL_KEY", "http://127.0.0.1:" + server.getAddress().getPort());
            PreferenceHelper.getInstance().putString("token", "tok-1");
            // isLogin lives in the preferences returned by PreferenceHelper.of("BASE_URL_KEY"),
            // apart from the token in the default instance.
            PreferenceHelper.of("BASE_URL_KEY").putBoolean("isLogin", true);
            ApiService api = ApiClient.getRetrofit().create(ApiService.class);

            Probe expired = new Probe();
            api.getAccountInfo().subscribe(expired);
            // The asserts follow subscribe directly, so the reply is fully handled before
            // subscribe returns.
            assertFalse(PreferenceHelper.of("BASE_URL_KEY").getBoolean("isLogin", true));
            assertEquals("", PreferenceHelper.getInstance().getString("token"));
            assertEquals("会话过期", expired.failure);
            Intent next = shadowOf(MyApplication.application).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

            List<Object> notices = new ArrayList<>();
            // Registered only after the first 401, so index 0 holds the 501 notice and index 1 the
            // repeated 401.
            MyApplication.application.observable.addObserver((o, arg) -> notices.add(arg));
            // 501: forced logout, observed by the app: session cleared, login opened
            PreferenceHelper.getInstance().putString("token", "tok-2");
            PreferenceHelper.of("BASE_URL_KEY").putBoolean("isLogin", true);
            code[0] = 501;
            Probe forced = new Probe();
            api.getAccountInfo().subscribe(forced);
            assertTrue(notices.get(0) instanceof ForceLogoutEvent);
            assertFalse(forced.succeeded);
            assertFalse(PreferenceHelper.of("BASE_URL_KEY").getBoolean("isLogin", true));
            assertEquals("", PreferenceHelper.getInstance().getString("token"));
            assertEquals(LoginActivity.class.getName(), shadowOf(MyApplication.application).getNextStartedActivity().getComponent().getClassName());

            // a repeated 401 on the same observer: "show_login_dialog", the login opens as well
            code[0] = 401;
            // Reuses the expired Probe, which already saw a 401; this time the observable receives
            // "show_login_dialog".
            api.getAccountInfo().subscribe(expired);
            assertEquals("show_login_dialog", notices.get(1));
            assertEquals(LoginActivity.class.getName(), shadowOf(MyApplication.application).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Stops the server even when an assert fails, freeing its port.
            server.stop(0);
        }
    }
}

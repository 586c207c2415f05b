/*
 * Drives the Retrofit request pipeline against an in-process HttpServer on the loopback address.
 * The handler records the path, each request header under its lowercased name with its first
 * value, and the body into seen, then answers the init path with a whitespace-padded JSON envelope
 * and every other path with HTTP 500. Before each test ApiClient's cached client and retrofit are
 * cleared and the server's port and a token are stored in preferences, so the next getRetrofit
 * call builds a client pointed at this server.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanelin.myframe.MyApplication;

import app.api.ApiService;
import app.request.VersionInfo;
import model.AppInfo;
import prefs.PreferenceHelper;
import retrofit2.HttpException;

/** The request pipeline (J-104): ApiClient + NetworkInterceptor + ApiService against a local server. */
@RunWith(RobolectricTestRunner.class)
public class NetPartTest {
    private HttpServer server;
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            seen.put("path", ex.getRequestURI().getPath());
            ex.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), v.get(0)));
            seen.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean init = ex.getRequestURI().getPath().equals("/platform-ns/v1.0/init");
            byte[] out = (init ? "  {\"code\":0,\"msg\":\"ok\",\"data\":{\"captchaId\":\"c1\",\"idle\":5}}\n" : "oops").getBytes();
            ex.sendResponseHeaders(init ? 200 : 500, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Clearing the cached instances forces a rebuild that reads the base URL stored just
        // below.
        ApiClient.client = null;
        ApiClient.retrofit = null;
        PreferenceHelper.getInstance().put("BASE_URL_KEY", "http://127.0.0.1:" + server.getAddress().getPort());
        PreferenceHelper.getInstance().putString("token", "tok-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ApiService api() {
        return ApiClient.getRetrofit().create(ApiService.class);
    }

    @Test
    public void requestIsRebasedWithHeadersAndCodesAreMapped() {
        VersionInfo info = new VersionInfo();
        info.setDefaultDev();
        info.setDefaultVersion();
        // headerHost is static, so it is reset to empty after the request to keep it out of later
        // tests.
        MyApplication.headerHost = "line.example";
        AppInfo reply = api().initPlatform(info).blockingFirst();

        assertEquals(0, reply.getCode());
        assertEquals("c1", reply.getData().getCaptchaId());
        assertEquals(5, reply.getData().getIdle());
        // The path reaches the local server unchanged while the client sends the headers checked
        // below.
        assertEquals("/platform-ns/v1.0/init", seen.get("path"));
        assertEquals("tok-1", seen.get("token"));
        assertEquals("2", seen.get("dev"));
        assertEquals("6.4.18.1", seen.get("version"));
        assertEquals("line.example", seen.get("host"));
        MyApplication.headerHost = "";
        assertTrue(seen.get("frond-host"), seen.get("frond-host").startsWith("https://www.google.com/platform-ns"));
        assertTrue(seen.get("body"), seen.get("body").contains("\"dev\""));

        // any other server code comes back as 308 "Request Error"
        try {
            api().getAccountInfo().blockingFirst();
            fail();
        } catch (HttpException e) {
            // Trace: the server's 500 for the account path reaches the caller as HttpException
            // code 308.
            assertEquals(308, e.code());
        }
    }

    @Test
    public void unreachableServerBecomes403() {
        // Stopping the server first makes the connect fail, and the pipeline reports that as
        // HttpException code 403.
        server.stop(0);
        try {
            api().getAccountInfo().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }
}

package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.ApiClient;
import prefs.PreferenceHelper;
import stubserver.StubServer;

/** What the part tests share: the server stand-in that the app is pointed at, and the wait for the app's replies. */
public final class PartTests {
    public static final String BASE = System.getProperty("stub.url", "http://127.0.0.1:18923");

    /** Starts the server stand-in at the build's stub.url and points a fresh client at it, signed in with token. */
    public static StubServer serve(String token) throws Exception {
        StubServer server = StubServer.start(StubServer.portOf(BASE));
        ApiClient.client = null;
        ApiClient.retrofit = null;
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", BASE);
        PreferenceHelper.getInstance().putString("token", token);
        return server;
    }

    /** Runs the main looper until done holds (at most 20 s). */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
        }
        return false;
    }
}

/*
 * Exercises the many roles picked by the integer passed to Dispatcher and related helpers under
 * Robolectric, each test building its object directly and checking its output, often with a worked
 * value. The server-backed tests start a StubServer on the port taken from the stub.url system
 * property, which falls back to a local address, and stop it in a finally block so the next test
 * can bind the same port. Tests that change process-wide state, such as
 * InstrumentationFormat.modules or Build.VERSION.SDK_INT, reset or restore it themselves, so the
 * tests need no set order.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.signature.ObjectKey;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.service.PollingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.DispatchHandler;
import app.circledialog.CircleDialogFragment;
import app.compat.CompatHelper;
import app.digest.DigestWrapper;
import app.dispatch2.DispatchRunnable;
import app.helper.CompatUtils;
import app.module.Module;
import app.net.ApiClient;
import app.packet.Packet;
import app.pool.PoolKey;
import app.proto.ProtoWriter;
import app.util2.InstrumentationFormat;
import app.viewcompat.InsetsLayout;
import app.provider.UriPermissionProvider;
import bugsnag.performance.Logger;
import bugsnag.performance.PerformanceConfiguration;
import device.DeviceInfo;
import prefs.PreferenceHelper;
import sessions.AppMetadata;
import sessions.StoredSession;
import sessions.SessionComponents;
import sessions.SessionStore;
import sessions.SessionTracker;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DispatcherPartTest {

    /**
     * Pool key whose identity is its name alone, so separately built keys with equal names land in
     * the same bucket.
     */
    static final class Key implements PoolKey {
        final String name;
        /**
         * Counts calls to offer(); nothing in these tests reads it.
         */
        int offered;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offered++;
        }

        @Override
        public boolean equals(Object o) {
            // Matching on name only keeps equals consistent with hashCode below, which a
            // hash-based map needs.
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    // J-127: grouped bucket pool (kind 7): last in first out per key, eviction from the least recently requested
    @Test
    public void bucketPoolTakesFromLeastRecentlyRequested() {
        // Adds a1, b1, a2, so bucket a holds two items and b one, as the toString check shows.
        Dispatcher pool = new Dispatcher(7);
        pool.addToBucket(new Key("a"), "a1");
        pool.addToBucket(new Key("b"), "b1");
        pool.addToBucket(new Key("a"), "a2");
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", pool.toString());
        // Asking for a returns the item added last (a2) and makes a the most recently requested
        // key.
        assertEquals("a2", pool.removeFromBucket(new Key("a")));
        // With a just requested, b is now the least recently requested, so b1 comes out before a's
        // remaining a1.
        assertEquals("b1", pool.takeNext());
        assertEquals("a1", pool.takeNext());
        // An empty pool yields null, not an exception, and its toString shows no buckets.
        assertNull(pool.takeNext());
        assertEquals("GroupedLinkedMap(  )", pool.toString());
    }

    @Test
    public void packetEncodingAndKeyDigest() {
        Packet packet = new Packet();
        packet.name = "ab";
        packet.data = new byte[3];
        assertEquals(23, new Dispatcher(14).encodePacket(packet).length);

        Dispatcher digests = new Dispatcher(8);
        // The result is checked only for its length of 64 and for being the same on a second call
        // with an equal key.
        String hex = digests.lookupOrCompute(new ObjectKey("k"));
        assertEquals(64, hex.length());
        assertEquals(hex, digests.lookupOrCompute(new ObjectKey("k")));
    }

    enum Color { RED }

    @Test
    public void enumMapCreationAndSessionQueue() throws Exception {
        // Reads the generic type of the colors field, EnumMap<Color, String>, so the instance
        // factory gets the key type as well as the raw class.
        Type type = DispatcherPartTest.class.getDeclaredField("colors").getGenericType();
        assertTrue(new Dispatcher(15, type, null).createInstance() instanceof EnumMap);

        // Items come back in the order they were added: one first, then two, then null once the
        // queue is empty.
        Dispatcher queue = new Dispatcher(9, 0);
        SessionQueueNode one = new SessionQueueNode("1");
        SessionQueueNode two = new SessionQueueNode("2");
        queue.enqueue(one);
        queue.enqueue(two);
        assertEquals(one, queue.poll());
        assertEquals(two, queue.takeWhenReady());
        assertNull(queue.poll());
    }

    /**
     * Read only by reflection above, for its declared generic type.
     */
    EnumMap<Color, String> colors;

    public static class ColorConverter implements Module {
    }

    @Test
    public void converterModuleFoundByNameIsRegistered() {
        // Returns ColorConverter for any name asked, so the module lookup finds a Module class
        // whatever name it builds.
        ClassLoader loader = new ClassLoader() {
            @Override
            public Class<?> loadClass(String name) {
                return ColorConverter.class;
            }
        };
        // The modules list is static and shared across tests, so it is emptied first so that the
        // size check counts only this call.
        InstrumentationFormat.modules.clear();
        new Dispatcher(new HashSet<>(Collections.singleton(loader))).loadAssignableModules(Color.class);
        assertEquals(1, InstrumentationFormat.modules.size());
        assertTrue(InstrumentationFormat.modules.get(0) instanceof ColorConverter);
    }

    // J-116: circle dialog from kind 17: message and button
    @Test
    public void circleDialogShowsMessageAndButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dispatcher dialog = new Dispatcher(17);
        dialog.setMessage("message");
        boolean[] clicked = new boolean[1];
        dialog.setButtonAction("OK", v -> clicked[0] = true);
        dialog.showCircleDialog(activity.getSupportFragmentManager());
        // Idling the main looper for a second lets the fragment transaction commit, so the dialog
        // can be found by its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        CircleDialogFragment fragment = (CircleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        android.app.AlertDialog shown = (android.app.AlertDialog) fragment.getDialog();
        assertEquals("message", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // After the click, the looper is idled again so the button action has run before clicked
        // is checked.
        shown.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);
    }

    // J-130: CompatHelper's roles (data-URL image, SHA-256 digest factory, config dump) and CompatUtils' exported receiver
    @Test
    public void compatHelperRoles() throws Exception {
        assertEquals("ABC", new String(CompatHelper.decodeDataUrl("data:image/png;base64,QUJD").readAllBytes()));
        try {
            // Without the ;base64 marker the input must be rejected; the AssertionError sits
            // outside the catch, so it fails the test if no exception comes.
            CompatHelper.decodeDataUrl("data:image/png,QUJD");
            throw new AssertionError("not base64");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("SHA-256", ((DigestWrapper) new CompatHelper(0).create()).messageDigest.getAlgorithm());
        CompatHelper dump = new CompatHelper(21);
        // The value comes first and the name second, yet the dump writes name=value followed by a
        // newline.
        dump.appendParam(3, "retries");
        assertEquals("retries=3\n", dump.toString());

        Context app = RuntimeEnvironment.getApplication();
        InsetsLayout layout = new InsetsLayout(app);
        View child = new View(app);
        child.setFitsSystemWindows(true);
        List<WindowInsetsCompat> given = new ArrayList<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        // Records every insets object the child's behavior receives, so the test can check that
        // the layout forwarded exactly the one it was given.
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View view, WindowInsetsCompat insets) {
                given.add(insets);
                return insets;
            }
        });
        layout.addView(child, params);
        // A top inset of 24 stands for a status bar, after which the layout is expected to turn on
        // its status bar background.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        new CompatHelper(0, layout).onApplyWindowInsets(layout, insets);
        assertEquals(Collections.singletonList(insets), given);
        assertTrue(layout.drawStatusBarBackground);

        List<String> got = new ArrayList<>();
        CompatUtils.registerExportedReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter("compat.test"));
        app.sendBroadcast(new Intent("compat.test"));
        // The broadcast is only delivered once the main looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("compat.test"), got);
    }

    // J-131: varints, seven bits per byte, and a length-delimited message
    @Test
    public void varintHelpersWriteSevenBitsPerByte() {
        // 300 needs two bytes: its low seven bits go first with the high bit set (0xAC), then 300
        // >> 7 = 2.
        assertEquals(2, DispatchHandler.varintSize32(300));
        // 1 << 35 has bit 35 set, so five seven-bit groups of zeros (bits 0 to 34) each write
        // 0x80, and a sixth byte holds 1.
        assertEquals(6, DispatchHandler.varintSize64(1L << 35));
        // -1L has all 64 bits set, and seven bits per byte needs ten bytes to cover 64 bits.
        assertEquals(10, DispatchHandler.varintSize64(-1L));
        ProtoWriter out = new ProtoWriter();
        DispatchHandler writer = new DispatchHandler(0, out);
        writer.writeVarint32(300);
        writer.writeVarint64(1L << 35);
        // The message is written with its length first (1) and then its single byte 7, which gives
        // the last two bytes of the expected array.
        writer.writeMessage(() -> new byte[]{7});
        byte m = (byte) 0x80;
        assertArrayEquals(new byte[]{(byte) 0xAC, 2, m, m, m, m, m, 1, 1, 7}, out.out.toByteArray());
    }

    // J-108: the polling service tells the server the signed-in user is still there, then stops itself
    @Test
    public void pollingServiceReportsIdleAndStops() throws Exception {
        String base = System.getProperty("stub.url", "http://127.0.0.1:18923");
        StubServer server = StubServer.start(StubServer.portOf(base));
        try {
            // The static client fields are cleared before the base URL and token are stored, so
            // that the service's request is made with the values set here.
            ApiClient.client = null;
            ApiClient.retrofit = null;
            PreferenceHelper.getInstance().putString("BASE_URL_KEY", base);
            PreferenceHelper.getInstance().putString("token", "t1");
            ServiceController<PollingService> service = Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
            // Polls the server log up to 250 times at 20 ms, about five seconds, because the
            // service's request is asynchronous.
            for (int i = 0; i < 250 && !server.log.contains("POST /platform-ns/v1.0/idle"); i++) {
                Thread.sleep(20);
            }
            // Passing the log as the failure message shows which requests did arrive when the idle
            // call is missing.
            assertTrue(server.log.toString(), server.log.contains("POST /platform-ns/v1.0/idle"));
            assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        } finally {
            server.stop();
        }
    }

    // J-114: the device id (ANDROID_ID) is kept in Base64 in .data_id.text; the provider refuses Uri grants on API 26-28
    @Test
    public void deviceIdFileAndProviderGuard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("dev42", login.getDeviceUid());
        File file = new File(app.getFilesDir(), ".data_id.text");
        // The file holds the id Base64-encoded with flags 0, so the expected text is built with
        // the same call.
        assertEquals(Base64.encodeToString("dev42".getBytes(), 0), new String(Files.readAllBytes(file.toPath())));

        // onCreate is overridden to return true, which lets the provider be attached without a
        // manifest entry.
        UriPermissionProvider provider = new UriPermissionProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }
        };
        provider.attachInfo(app, new ProviderInfo());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 28, within the 26 to 28 range where the guard applies, and put back in
        // finally so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // The query is made with no calling package, and on this API level the provider must
            // throw SecurityException.
            provider.query(Uri.parse("content://guard/x"), null, null, null, null);
            fail("no calling package");
        } catch (SecurityException expected) {
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    // J-111: flushing stored sessions (DispatchRunnable kind 21): an undelivered one stays for retry
    // unless it is older than 60 days
    @Test
    public void undeliveredSessionsStayUnlessOlderThan60Days() throws Exception {
        File dir = Files.createTempDirectory("sessions").toFile();
        File recent = new File(dir, "recent.json");
        File old = new File(dir, "old.json");
        Files.write(recent.toPath(), "{}".getBytes());
        Files.write(old.toPath(), "{}".getBytes());
        // 61L keeps the product in long arithmetic: 61 days is 5,270,400,000 ms, more than an int
        // holds, and one day past the 60-day limit.
        old.setLastModified(System.currentTimeMillis() - 61L * 24 * 3600 * 1000);
        List<StoredSession> sent = new ArrayList<>();
        SessionTracker tracker = new SessionTracker() {
            @Override
            public DeliveryStatus deliver(StoredSession payload) {
                sent.add(payload);
                // Every delivery reports UNDELIVERED, so whether a file is kept depends on its age
                // alone.
                return DeliveryStatus.UNDELIVERED;
            }
        };
        new DispatchRunnable(21, flushing(tracker, dir)).run();
        assertEquals(2, sent.size());
        // The timestamp comes from the fixed clock set in flushing, which returns 5.
        assertEquals(5L, sent.get(0).timestamp);
        assertTrue(recent.exists());
        assertTrue(!old.exists());
        assertEquals(Collections.singletonList(recent), tracker.store.findStoredFiles());
    }

    /**
     * Fills in every field the tracker reads while flushing: the store over dir, the logger, a
     * configuration with API key key1, and components whose clock always returns 5, which makes
     * sentAt and timestamps predictable.
     */
    private static SessionTracker flushing(SessionTracker tracker, File dir) {
        tracker.store = new SessionStore(dir);
        tracker.logger = Logger.instance;
        tracker.config = new PerformanceConfiguration(RuntimeEnvironment.getApplication());
        tracker.config.apiKey = "key1";
        tracker.components = new SessionComponents();
        tracker.components.meta = new AppMetadata();
        tracker.components.meta.device = new DeviceInfo();
        tracker.components.clock = () -> 5L;
        return tracker;
    }

    // J-111: the program's tracker posts each stored session to the sessions endpoint (the build's sessions.url):
    // kept while the stand-in answers 503, removed once delivered, dropped as invalid on 400
    @Test
    public void sessionTrackerDeliversStoredSessions() throws Exception {
        StubServer server = StubServer.start(StubServer.portOf(System.getProperty("stub.url", "http://127.0.0.1:18923")));
        try {
            File dir = Files.createTempDirectory("sessions").toFile();
            File stored = new File(dir, "s1.json");
            Files.write(stored.toPath(), "{\"id\":\"s1\"}".getBytes());
            SessionTracker tracker = flushing(new SessionTracker(), dir);
            // While unavailable is set, the server refuses the post, so the stored file must
            // survive this run.
            server.sessions.unavailable = true;
            new DispatchRunnable(21, tracker).run();
            assertTrue(stored.exists());
            assertTrue(server.log.contains("POST /sessions"));
            server.sessions.unavailable = false;
            new DispatchRunnable(21, tracker).run();
            assertTrue(!stored.exists());
            // Once delivered, the file is deleted and the server has recorded the API key, the
            // fixed clock value of 5 ms as sentAt, and the file's body.
            assertEquals("[{apiKey=key1, sentAt=1970-01-01T00:00:00.005Z, body={\"id\":\"s1\"}}]", server.sessions.received.toString());
            // Content that is not JSON is deleted rather than retried, and no second session
            // reaches the server.
            Files.write(stored.toPath(), "not json".getBytes());
            new DispatchRunnable(21, tracker).run();
            assertTrue(!stored.exists());
            assertEquals(1, server.sessions.received.size());
        } finally {
            server.stop();
        }
    }
}

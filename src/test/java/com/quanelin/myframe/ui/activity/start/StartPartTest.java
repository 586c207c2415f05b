package com.quanelin.myframe.ui.activity.start;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.service.PollingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.net.ApiClient;
import helper.DeviceHelper;
import prefs.PreferenceHelper;
import stubserver.StubServer;

/** The start (J-01..J-05): CheckActivity against the server stand-in on the build's stub.url. */
@RunWith(RobolectricTestRunner.class)
public class StartPartTest {
    private StubServer server;
    private final String base = System.getProperty("stub.url", "http://127.0.0.1:18923");

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.portOf(base));
        MyApplication.inviteCode = "";
        MyApplication.appInfo = null;
        ApiClient.client = null;
        ApiClient.retrofit = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextStarted(CheckActivity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    // J-01: every OSS line is down, so the native default URL gets the init
    @Test
    public void discoveryFallsBackToDefaultUrl() throws Exception {
        server.downLines.addAll(java.util.Arrays.asList(StubServer.OSS_LINES));
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> MyApplication.appInfo != null));
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
        assertTrue(server.log.contains("GET /oss/two.txt"));
        assertTrue(server.log.contains("POST /platform-ns/v1.0/init"));
    }

    // J-01 / J-106: with the build's HTTPDNS account the start resolves its line through HTTPDNS (the stand-in), and
    // the resolved line (its host named in the Host header) answers the init
    @Test
    public void startResolvesLineThroughHttpDns() throws Exception {
        MyApplication.dnsIp = "";
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> MyApplication.appInfo != null));
        assertEquals("127.0.0.1", MyApplication.dnsIp);
        assertEquals(base.substring("http://".length()), MyApplication.headerHost);
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
    }

    // J-01 without an HTTPDNS account: the first OSS line is fetched by its name
    @Test
    public void startWithoutHttpDnsFetchesFirstLine() throws Exception {
        MyApplication.dnsId = "";
        try {
            Robolectric.buildActivity(CheckActivity.class).setup();
            assertTrue(waitFor(() -> MyApplication.appInfo != null));
            assertEquals("GET /oss/one.txt", server.log.get(0));
        } finally {
            MyApplication.dnsId = System.getProperty("httpdns.id", "");
        }
    }

    // J-01: a saved OSS line without its scheme is passed over for the next one
    @Test
    public void unparsableOssLineIsSkipped() throws Exception {
        PreferenceHelper.getInstance().put("DEFAULT_OSS_KEY", base.substring("http://".length()) + "/oss/one.txt," + server.ossLines(base));
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> MyApplication.appInfo != null));
        assertTrue(server.log.contains("GET /oss/one.txt"));
    }

    // J-01: a domain of the config that does not parse is passed over, the next one answers the init
    @Test
    public void unparsableDomainIsSkipped() throws Exception {
        server.yuming = base.substring("http://".length()) + ",";
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> MyApplication.appInfo != null));
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
    }

    // J-02: no network -> network dialog, nothing asked of the server; with network -> progress 120, then Login
    @Test
    public void gatingShowsNetworkDialogThenRoutesByLogin() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CheckActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(server.log.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(network);
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(120, activity.checkPro.getProgress());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        PreferenceHelper.of("BASE_URL_KEY").putBoolean("isLogin", true);
        CheckActivity again = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        PreferenceHelper.of("BASE_URL_KEY").putBoolean("isLogin", false);

        // no network again: 客服 opens the customer link that the init gave
        shadowOf(cm).setActiveNetworkInfo(null);
        CheckActivity offline = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(base + "/service", shadowOf(offline).getNextStartedActivity().getDataString());
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    // J-03: an invite code copied to the clipboard ("code<invite>") is uploaded with the device
    @Test
    public void inviteCodeFromClipboardIsUploaded() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "code8866"));
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> !server.devices.isEmpty()));
        assertEquals("8866", server.devices.get(0).get("invitationCode"));
        assertEquals("android", server.devices.get(0).get("deviceType"));
    }

    // J-03: no code on the clipboard; the code that the server holds for this device is uploaded back
    @Test
    public void heldInviteCodeIsUploaded() throws Exception {
        server.invitations.put(Build.MODEL.toLowerCase() + "|" + DeviceHelper.getDeviceId(), "5577");
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> server.devices.size() == 2));
        assertEquals("5577", server.devices.get(1).get("invitationCode"));
    }

    // J-04: a newer version is offered as a forced update; the APK downloads with progress and is handed to the installer
    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        server.latestVersion = "6.4.19.0";
        server.forceUpdate = "1";
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.updata1Button != null));
        assertEquals(View.VISIBLE, activity.updata1Button.getVisibility());
        assertEquals(View.GONE, activity.nextLayout.getVisibility());
        activity.updata1Button.performClick();
        Intent install = nextStarted(activity);
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals("100%", activity.tvJindu.getText().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("ekrlri.cvgonf.npqiyu.fileprovider", install.getData().getAuthority());
        assertTrue(server.log.contains("GET /download/app-6.4.19.0.apk"));
    }

    // J-04, optional update: "next" closes the popup and the start goes on to Login
    @Test
    public void optionalUpdateCanBeSkipped() throws Exception {
        server.latestVersion = "6.5.0";
        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.nextLayout != null));
        assertEquals(View.GONE, activity.updata1Button.getVisibility());
        activity.nextLayout.findViewById(ekrlri.cvgonf.npqiyu.R.id.next_updata).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(!activity.updatePopup.window.isShowing());
    }

    // J-05: the init settings are saved, IM is started and PollingService is scheduled every idle minutes
    @Test
    public void initSettingsSavedAndServicesStarted() throws Exception {
        server.idleMinutes = 7;
        Robolectric.buildActivity(CheckActivity.class).setup();
        assertTrue(waitFor(() -> MyApplication.appInfo != null));
        assertEquals(base, PreferenceHelper.getInstance().getString("DEFAULT_URL_KEY"));
        assertEquals(base + "/service", PreferenceHelper.getInstance().getString("DEFAULT_CUSTOMER_KEY"));
        assertTrue(MyApplication.imManager.initialized);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(7 * 60 * 1000, alarm.getIntervalMs());
        Intent polling = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PollingService.class.getName(), polling.getComponent().getClassName());
    }
}

/*
 * Robolectric tests drive the login screen against a local StubServer whose LoginRoutes record
 * issued SMS codes, users by phone and device, and whose log records each request line. Each test
 * starts a fresh server and resets static client, invite and preference state in setUp, then opens
 * the screen through open(), which waits for the platform init reply before returning. The sms and
 * started helpers poll through waitFor until the server or the activity shadow shows the expected
 * effect. The tests then click views and check the stored preferences, the started activity,
 * toasts and the server's records.
 */
package com.quanelin.myframe.ui.activity.login;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiClient;
import config.ConfigInitializer;
import dialog.ConfirmDialog;
import ekrlri.cvgonf.npqiyu.R;
import prefs.PreferenceHelper;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** The login screen (J-07..J-13) against the server stand-in, as the start opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginPartTest {
    /**
     * The server URL can be overridden by the stub.url system property; its port is also where
     * StubServer listens.
     */
    private final String base = System.getProperty("stub.url", "http://127.0.0.1:18923");
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private LoginRoutes login;

    @Before
    public void setUp() throws Exception {
        // The port is parsed back out of base, so the listener and the stored URLs below always
        // agree.
        server = StubServer.start(StubServer.portOf(base));
        login = server.login;
        // Static fields outlive a single test in the same sandbox, so the cached client, retrofit
        // and invite values are cleared to keep one test's line or invite from leaking into the
        // next.
        ApiClient.client = null;
        ApiClient.retrofit = null;
        MyApplication.promote = "";
        MyApplication.inviteCode = "";
        // Both the current and the default URL point at the server; the backup-line test relies on
        // the default still being base after it breaks the current one.
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", base);
        PreferenceHelper.getInstance().putString("DEFAULT_URL_KEY", base);
        // A fixed ANDROID_ID makes guest logins land in login.byDevice under the key "a1b2c3d4",
        // which the guest tests look up.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The one-slot array lets the lambda keep the intent it polled; getNextStartedActivity
     * consumes it, so a second call for the same start would see null.
     */
    private static Intent started(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen as the start opens it, once its platform init has answered. */
    private LoginActivity open(Intent intent) throws InterruptedException {
        // Counts taken before building the activity let the wait below require a new init request
        // and a new toast, not earlier ones.
        long inits = inits();
        int toasts = ShadowToast.shownToastCount();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // its reply has landed too (it shows the server's message), else its toast can come after a later one
        assertTrue(waitFor(() -> inits() > inits && ShadowToast.shownToastCount() > toasts));
        // Idling the main looper lets the posted UI work from the init reply finish before the
        // test clicks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private long inits() {
        // Server threads append to the log while the test reads it, so counting runs under the
        // log's own lock.
        synchronized (server.log) {
            // Only the exact init request line counts; the backup-line retry adds one such line
            // per attempt.
            return server.log.stream().filter("POST /platform-ns/v1.0/init"::equals).count();
        }
    }

    /**
     * Returns the code the server actually issued for this phone, once both the server has stored
     * it and the success toast has shown.
     */
    private String sms(LoginActivity activity, String phone) throws InterruptedException {
        activity.etPhone.setText(phone);
        activity.tvSendCode.performClick();
        assertTrue(waitFor(() -> login.smsCodes.containsKey(phone) && "发送短信成功".equals(ShadowToast.getTextOfLatestToast())));
        return login.smsCodes.get(phone);
    }

    private static String deadLine() throws Exception {
        // Port 0 asks the OS for a free port; try-with-resources closes the socket before the URL
        // is returned, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    // J-07: from the start, a phone registers with its SMS code; token, isLogin, promote saved and Main opened
    @Test
    public void phoneLoginFromStartOpensMain() throws Exception {
        // CheckActivity is the entry screen; the login intent it starts is reused so the screen
        // opens exactly as the start opens it.
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        Intent toLogin = started(check);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity activity = open(toLogin);
        // Without the enable_back extra the back button stays hidden.
        assertEquals(View.GONE, activity.back.getVisibility());

        activity.etCode.setText(sms(activity, "13800001111"));
        activity.loginOrRegister.performClick();
        Intent main = started(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        LoginRoutes.User user = login.byPhone.get("13800001111");
        assertEquals(user.token, PreferenceHelper.getInstance().getString("token"));
        assertTrue(PreferenceHelper.of("BASE_URL_KEY").getBoolean("isLogin", false));
        assertEquals("", PreferenceHelper.getInstance().getString("promote"));
        // With promote reset to "" in setUp, the server records the inviter as "1000".
        assertEquals("1000", user.inviter);
        assertEquals(user.id, ConfigInitializer.user.getId());
        assertEquals("1000.00", ConfigInitializer.user.getTotal_account());
        // The code is gone after a successful login, so it cannot be reused.
        assertNull(login.smsCodes.get("13800001111"));
    }

    // J-08: guest login by device id; the server's captcha switch is on, so the captcha's answer goes with it
    @Test
    public void guestLoginPassesCaptchaAndOpensMain() throws Exception {
        login.captchaOn = true;
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        // The captcha switch arrives with the init reply, so the test waits until it is stored
        // before clicking.
        assertTrue(waitFor(() -> "1".equals(PreferenceHelper.getInstance().getString("action_switch"))));
        assertEquals("login-captcha", activity.captchaConfig.captchaId);
        // A stored phone is planted so the check below can show a guest login clears it.
        PreferenceHelper.getInstance().putString("phone", "13800001111");
        activity.etCode.setText("5555");

        activity.online.performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        LoginRoutes.User guest = login.byDevice.get("a1b2c3d4");
        assertEquals(guest.token, PreferenceHelper.getInstance().getString("token"));
        assertEquals("", PreferenceHelper.getInstance().getString("phone"));
        assertEquals("游客" + guest.id, ConfigInitializer.user.getNick_name());
    }

    // J-09: the SMS code is sent and the button counts 60 s down before it can be asked again
    @Test
    public void smsCodeStartsCountdown() throws Exception {
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        sms(activity, "13900002222");
        // The countdown starts on a posted callback, so the disabled state is polled rather than
        // read at once.
        assertTrue(waitFor(() -> !activity.tvSendCode.isEnabled()));
        assertTrue(activity.tvSendCode.getText().toString().matches("\\d+s"));
        assertEquals("发送短信成功", ShadowToast.getTextOfLatestToast());
        // Sixty-one seconds of looper time moves past the 60 s countdown, after which the button
        // text and enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.tvSendCode.isEnabled());
        assertEquals("获取验证码", activity.tvSendCode.getText().toString());
    }

    // J-10: the stored line is down, so the init is retried on the backup line, which becomes the line
    @Test
    public void initRetriesOnBackupLine() throws Exception {
        // The current line is a closed port, so init fails and the screen must fall back to the
        // default URL (base).
        String dead = deadLine();
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", dead);
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
        // The failed line is what joinedUrls holds after the first attempt, and urlIndex 1 marks
        // the second URL in use.
        assertEquals(dead, activity.joinedUrls);
        assertEquals(1, activity.urlIndex);
    }

    // J-11: change line walks the OSS lines past the down ones; a login that times out offers the switch
    @Test
    public void changeLineAndTimeoutDialog() throws Exception {
        // Lines "one" and "two" answer as down, so a walk from the first line ends on the third;
        // hence retryCount 2.
        server.downLines.add("one");
        server.downLines.add("two");
        String[] lines = server.ossLines(base).split(",");
        // Each OSS line's URL is stored under "oss" plus its name, the keys the change-line walk
        // reads.
        for (int i = 0; i < lines.length; i++) PreferenceHelper.getInstance().putString("oss" + StubServer.OSS_LINES[i], lines[i]);
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        String dead = deadLine();
        // The line is broken after the screen opens, so only the change-line click can restore
        // base.
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", dead);

        activity.findViewById(R.id.tv_change_line).performClick();
        assertTrue(waitFor(() -> base.equals(PreferenceHelper.getInstance().getString("BASE_URL_KEY"))));
        assertTrue(server.log.contains("GET /oss/three.txt"));
        assertEquals(2, activity.retryCount);

        // Breaking the line again makes the login request time out, which brings up the
        // switch-line dialog.
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", dead);
        activity.etPhone.setText("13800001111");
        activity.etCode.setText("123456");
        activity.loginOrRegister.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络请求超时，是否尝试切换线路？", dialog.message);
        // The login button is enabled again after the timeout, so the user can retry.
        assertTrue(activity.loginOrRegister.isEnabled());
        // Clearing the log means the init check below only matches a request made by the dialog's
        // positive button.
        server.log.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server.log.contains("POST /platform-ns/v1.0/init")));
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
    }

    // J-12: an invite copied as "code<invite>" is kept, not uploaded there; the next open uploads it with the
    // device, it is confirmed and sent with the login
    @Test
    public void inviteCodeCapturedUploadedAndSent() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "code" prefix marks the clip as an invite; the first open keeps 8866 in
        // MyApplication.promote without uploading a device.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "code8866"));
        open(new Intent(app, LoginActivity.class));
        assertEquals("8866", MyApplication.promote);
        assertTrue(server.devices.isEmpty());
        // A second open uploads the kept invite together with the device name, which Robolectric
        // reports as "robolectric".
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        assertTrue(waitFor(() -> !server.devices.isEmpty() && "8866".equals(activity.promoteCode)));
        assertEquals("8866", server.devices.get(0).get("invitationCode"));
        assertEquals("robolectric", server.devices.get(0).get("device"));

        // The guest login carries the confirmed invite, so the server records 8866 as the inviter
        // and the screen stores it as promote.
        activity.online.performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("8866", login.byDevice.get("a1b2c3d4").inviter);
        assertEquals("8866", PreferenceHelper.getInstance().getString("promote"));
    }

    // J-13: opened with enable_back the back button shows and closes the screen; labels and video are set
    @Test
    public void screenLabelsVideoAndBack() throws Exception {
        LoginActivity activity = open(new Intent(app, LoginActivity.class).putExtra("enable_back", true));
        assertEquals("登录即表示同意《用户协议》", activity.tvXieyi.getText().toString());
        assertEquals("版本号 6.4.18.1", activity.tvBanben.getText().toString());
        assertTrue(shadowOf(activity.videoview).getVideoURIString().startsWith("android.resource://" + app.getPackageName()));
        // Reads the start of the raw resource to check that the file bundled with the app holds
        // the expected header bytes.
        byte[] head = new byte[8];
        app.getResources().openRawResource(2131755016).read(head);
        assertEquals("ftyp", new String(head, 4, 4));
        assertEquals(View.VISIBLE, activity.back.getVisibility());
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // J-13: the screen stops with its video (no DRM) prepared: the player is released
    @Test
    public void stopReleasesVideoPlayer() throws Exception {
        // Built directly rather than through open(), since this test only needs the video view,
        // not the init reply.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        MediaPlayer player = new MediaPlayer();
        // Calling the prepared listener by hand hands the activity this player, as a real prepare
        // would.
        shadowOf(controller.get().videoview).getOnPreparedListener().onPrepared(player);
        controller.pause().stop();
        // Release happens on stop; the field is polled because it may be cleared after a posted
        // step.
        assertTrue(waitFor(() -> controller.get().mediaPlayer == null));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    // a wrong SMS code is refused with the server's message; the right one then registers the phone
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        String code = sms(activity, "13700003333");
        // Picks a code that always differs from the issued one: if the server issued 000000,
        // 111111 is sent, otherwise 000000.
        activity.etCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.loginOrRegister.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused code leaves isLogin false, registers no phone and re-enables the button; the
        // issued code still works on the retry below.
        assertFalse(PreferenceHelper.of("BASE_URL_KEY").getBoolean("isLogin", false));
        assertTrue(login.byPhone.isEmpty());
        assertTrue(activity.loginOrRegister.isEnabled());

        activity.etCode.setText(code);
        activity.loginOrRegister.performClick();
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(1, login.byPhone.size());
    }

    // an emulator may not log in as guest: refused on the device, nothing is sent
    @Test
    public void emulatorGuestLoginRefused() throws Exception {
        // A generic SDK fingerprint makes the screen treat the device as an emulator, so the guest
        // click stops before any request.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        activity.online.performClick();
        // One second of idling gives any request time to be sent, so the missing login-device line
        // in the log is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("模拟器不支持游客登录,请使用手机账号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("POST /platform-ns/v1.0/login-device"));
        assertTrue(login.byDevice.isEmpty());
    }

    // every OSS line down: the search stops after the fifth line, tells the user, and the stored line is kept
    @Test
    public void changeLineWithAllLinesDownKeepsLine() throws Exception {
        // With every OSS line marked down the walk reaches the haiwai line, stops at five tries
        // and leaves the stored line unchanged.
        server.downLines.addAll(java.util.Arrays.asList(StubServer.OSS_LINES));
        String[] lines = server.ossLines(base).split(",");
        for (int i = 0; i < lines.length; i++) PreferenceHelper.getInstance().putString("oss" + StubServer.OSS_LINES[i], lines[i]);
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        activity.findViewById(R.id.tv_change_line).performClick();
        assertTrue(waitFor(() -> activity.retryCount == 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.log.contains("GET /oss/haiwai.txt"));
        assertEquals("线路均无响应，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
    }

    // every OSS line unreachable: the search stops after the fifth line and tells the user
    @Test
    public void changeLineWithAllLinesUnreachableStops() throws Exception {
        String dead = deadLine();
        // Every OSS URL is a closed port, so each fetch fails outright rather than answering as
        // down, and the walk still stops at five tries.
        for (String line : StubServer.OSS_LINES) PreferenceHelper.getInstance().putString("oss" + line, dead);
        LoginActivity activity = open(new Intent(app, LoginActivity.class));
        activity.findViewById(R.id.tv_change_line).performClick();
        assertTrue(waitFor(() -> "线路均无响应，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, activity.retryCount);
    }
}

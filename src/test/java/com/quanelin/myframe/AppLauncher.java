/*
 * Walks the app's screens from its launch intent against a local stub server, printing each
 * screen's visible texts and, under native graphics, a PNG. run builds each activity from the
 * current intent, settle runs the main looper until the window texts stop changing, and the next
 * started activity's intent drives the next round, for at most six screens. texts walks a view
 * tree recursively and feeds both settle's stability check and printTexts. The server is stopped
 * in the finally block even when a screen throws.
 */
package com.quanelin.myframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import stubserver.StubServer;

/**
 * The start command (not a test; surefire's default includes skip the name): mvn -q test -Dtest=AppLauncher.
 * Starts the server stand-in on the build's stub.url, launches the launcher activity as a tap on the icon
 * would, lets it settle, follows each activity it starts, prints the visible texts of each screen's windows
 * (its dialogs and popups too, not those left from an earlier screen) and, where Robolectric's native
 * graphics run (-Drobolectric.graphicsMode=NATIVE), saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // The stub listens on the port parsed from the stub.url system property, with a local
        // default when the property is unset.
        StubServer server = StubServer.start(StubServer.portOf(System.getProperty("stub.url", "http://127.0.0.1:18923")));
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The loop ends after six screens or when no further component intent is started, so
            // screens that start each other in a cycle cannot run it forever.
            for (int n = 1; intent != null && n <= 6; n++) {
                // Class.forName plus asSubclass throws if the intent's component is not an
                // Activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Window names that exist before this screen is built; only windows absent from
                // this list are printed, so dialogs left over from earlier screens are not
                // credited to this one.
                java.util.List<String> earlier = java.util.Arrays.asList(WindowManagerGlobal.getInstance().getViewRootNames());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
                Activity activity = controller.get();
                settle(activity);
                System.out.println("=== screen " + n + ": " + screen.getSimpleName());
                for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                    if (!earlier.contains(name)) printTexts(WindowManagerGlobal.getInstance().getRootView(name));
                }
                save(activity, new File("target/screens/" + n + "-" + screen.getSimpleName() + ".png"));
                // A screen that finished itself while settling is taken through pause, stop and
                // destroy before the next one is built.
                if (activity.isFinishing()) controller.pause().stop().destroy();
                intent = shadowOf(activity).getNextStartedActivity();
                // Intents without a component, such as a browser link, cannot be built as
                // activities; each is printed and skipped in favour of the next started intent.
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("  (intent " + intent.getAction() + " " + intent.getData() + ")");
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper (and its clock) until the windows' texts stay the same for 2 s, 30 s at most. */
    private static void settle(Activity activity) throws InterruptedException {
        String last = "";
        // stableSince is reset on every change of the snapshot. The loop stops once it is 2 s old
        // or 30 s have passed in all; a text that last changes at 1.5 s ends the wait near 3.5 s.
        long stableSince = System.currentTimeMillis(), end = stableSince + 30_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 2_000) {
            // Advances the looper's clock by 100 ms per round so delayed posts and timers fire.
            // The real 20 ms sleep gives background threads, such as network replies, time to
            // deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // The finishing flag is part of the snapshot, so a screen that finishes without
            // changing any text still counts as a change.
            StringBuilder now = new StringBuilder(activity.isFinishing() + "");
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                now.append(texts(WindowManagerGlobal.getInstance().getRootView(name), new StringBuilder()));
            }
            if (!now.toString().equals(last)) {
                last = now.toString();
                stableSince = System.currentTimeMillis();
            }
        }
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        // A view that is not shown adds nothing, and neither does its subtree.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  ").append(((TextView) v).getText()).append('\n');
        // Progress bars become markers, so a spinner that appears or goes away changes the
        // snapshot even when no text does.
        if (v instanceof ProgressBar) out.append(((ProgressBar) v).isIndeterminate() ? "  [loading]\n" : "  [progress " + ((ProgressBar) v).getProgress() + "]\n");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void printTexts(View root) {
        System.out.print(texts(root, new StringBuilder()));
    }

    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Nothing is saved when the decor view has zero width, meaning it was never laid out, or
        // when the graphics mode is anything but NATIVE.
        if (root.getWidth() == 0 || ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens the first time a PNG is saved.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png);
    }
}

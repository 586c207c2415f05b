package support;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Screen set-up shared by the lottery screens: dark status-bar icons over the light header. */
public final class StatusBarSetup {
    public static void register(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }
}

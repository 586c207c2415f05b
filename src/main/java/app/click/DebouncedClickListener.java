package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Lets one click through, then ignores clicks until the main looper has run the reset task.
 * The flag is shared by all listeners.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final ClickResetRunnable clickResetTask = new ClickResetRunnable(0);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean clickEnabled = true;

    @Override
    public final void onClick(View view) {
        if (!clickEnabled) {
            return;
        }
        // The flag is cleared before the callback runs, so a click raised from inside
        // onDebouncedClick is dropped.
        clickEnabled = false;
        // The reset is posted rather than run here, so clicks stay blocked on every listener until
        // the looper reaches it.
        mainHandler.post(clickResetTask);
        onDebouncedClick(view);
    }

    public abstract void onDebouncedClick(View view);
}

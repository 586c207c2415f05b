package activities;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** Whether an activity has saved its state (its fragments can no longer be changed). */
public final class ActivityStates {
    public static boolean isStateSaved(Activity activity) {
        return activity instanceof FragmentActivity
                && ((FragmentActivity) activity).getSupportFragmentManager().isStateSaved();
    }
}

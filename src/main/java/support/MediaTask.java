/*
 * Runnable posted for the login screen's background video: kind 1 calls setupVideo, and any other
 * kind releases the media and clears mediaPlayer.
 */
package support;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** The login screen's background video: 1 sets it up, 0 releases the player. */
public final class MediaTask implements Runnable {
    public final LoginActivity activity;
    public final int kind;

    public MediaTask(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.setupVideo();
        } else {
            // The field is cleared after the release, so later code finds no player.
            LoginActivity.releaseMedia(activity);
            activity.mediaPlayer = null;
        }
    }
}

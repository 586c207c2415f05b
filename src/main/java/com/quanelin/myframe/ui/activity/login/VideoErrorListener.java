package com.quanelin.myframe.ui.activity.login;

import android.media.MediaPlayer;
import android.util.Log;

/** A background video that fails is only logged; the screen works without it. */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final LoginActivity activity;

    public VideoErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("LoginActivity", "video error " + what + "/" + extra);
        return true;
    }
}

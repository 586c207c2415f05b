package com.quanelin.myframe.ui.activity.login;

import android.media.MediaPlayer;

/** Keeps the player and plays the background video in a loop. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoginActivity activity;

    public VideoPreparedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer = mp;
        mp.setLooping(true);
        activity.videoview.start();
    }
}

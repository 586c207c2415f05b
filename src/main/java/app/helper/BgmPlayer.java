package app.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays the bundled main_bgm.mp3 asset, starting at half volume on both channels.
 */
public final class BgmPlayer {
    public final Context context;

    public MediaPlayer player;
    public String path;
    public float leftVolume;      // volume level (left channel / default 0.5f)
    public float rightVolume;     // volume level (right channel / default 0.5f)
    public boolean prepared;

    public BgmPlayer(Context context) {
        this.context = context;
        leftVolume = 0.5f;
        rightVolume = 0.5f;
        player = null;
        prepared = false;
        path = null;
    }

    /**
     * Prepares synchronously and applies the current volume fields. Returns null on any failure
     * instead of throwing.
     */
    public final MediaPlayer createPlayer() {
        String TAG = "Bg_Music";
        MediaPlayer mp;
        // The player keeps its own copy of the descriptor, so the asset's is closed here.
        try (AssetFileDescriptor afd = context.getAssets().openFd("main_bgm.mp3")) {
            mp = new MediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.prepare();
            mp.setVolume(leftVolume, rightVolume);
        } catch (Exception e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
            mp = null;
        }
        return mp;
    }
}

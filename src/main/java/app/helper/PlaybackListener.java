/*
 * Callback for playback starting and stopping, one call per event.
 */
package app.helper;

public interface PlaybackListener {
    void onPlaybackStart();
    void onPlaybackStop();
}

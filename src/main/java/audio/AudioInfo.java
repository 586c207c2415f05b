package audio;

/** Audio data held by a track header. */
public final class AudioInfo {
}

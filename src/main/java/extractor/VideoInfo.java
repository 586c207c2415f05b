package extractor;

/** Track VideoInfo data held by a track header. */
public final class VideoInfo {
}

package extractor;

/** Track DrmInitData data held by a track header. */
public final class DrmInitData {
}

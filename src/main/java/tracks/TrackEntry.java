package tracks;

import media.ebml.TrackInfo;

/** A track with the indexes it covers. */
public final class TrackEntry {
    public final TrackInfo trackInfo;
    public final int[] indexes;

    public TrackEntry(TrackInfo trackInfo, int[] indexes) {
        this.trackInfo = trackInfo;
        this.indexes = indexes;
    }
}

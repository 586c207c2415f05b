package extract;

import media.TrackFormat;

/** Receives a track's format. */
public interface TrackOutput {
    void format(TrackFormat format);
}

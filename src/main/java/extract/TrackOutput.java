package extract;

import media.RecyclerState;

/** Receives a track's format. */
public interface TrackOutput {
    void format(RecyclerState format);
}

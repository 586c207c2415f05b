package extract;

/** Gives the output of a track by id and type. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}

package subtitle;

/** Latency mode of a source. */
public interface SessionIds {
    boolean isLowLatency();
}

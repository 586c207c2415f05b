package subtitle;

/** Latency mode of a source. */
public interface LatencyMode {
    boolean isLowLatency();
}

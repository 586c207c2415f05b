package streams;

/** Position in a chunk sequence. */
public interface Source {
    long getDurationUs();

    long getPositionUs();
}

package fetch;

/** A running fetch with the key it loads. */
public interface Session {
    Object getKey();
}

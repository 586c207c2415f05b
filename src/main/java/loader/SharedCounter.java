package loader;

/** Counter shared with an insets listener. */
public final class SharedCounter {
    public int count;
}

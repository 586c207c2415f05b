package resources;

/** Something a DelayedTask releases when its kind has no branch of its own. */
public interface Releasable {
    void release();
}

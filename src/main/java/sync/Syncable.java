package sync;

/** Something that syncs its state when posted (DispatchRunnable kind 18). */
public interface Syncable {
    void sync();
}

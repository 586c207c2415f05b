package events;

/** Entry stored by int key. */
public final class SparseEntry {
}

package state;

/** Loading state of a panel. */
public enum LoadState {
    LOADING, READY
}

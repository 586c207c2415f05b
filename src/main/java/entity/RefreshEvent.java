package entity;

/** Asks a list screen to refresh. */
public final class RefreshEvent {
}

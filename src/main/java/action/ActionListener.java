package action;

/** Marker of a room action handler. */
public interface ActionListener {
}

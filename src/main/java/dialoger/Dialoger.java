package dialoger;

/** A dialog that a NetworkDialog shows (session.SessionIds). */
public interface Dialoger {
}

package dialoger;

/** A dialog that a NetworkDialog shows (session.NetworkDialoger). */
public interface Dialoger {
}

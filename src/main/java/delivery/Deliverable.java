package delivery;

/** Result delivered on the handler's thread. */
public interface Deliverable {
    void deliver();
}

package events;

/** An input event passed to listeners.Listener. */
public class Input {
}

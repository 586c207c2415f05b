package events;

/** An output event passed to listeners.Listener. */
public class Output {
}

package app.http;

/** Receiver registered for events. */
public interface Subscriber {
}

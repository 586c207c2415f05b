package app.event;

/** App event a dialog may react to (Cancel); it carries no data. */
public class CancelEvent {
}

package app.event;

/** App event a dialog may react to (Logout); it carries no data. */
public class LogoutEvent {
}

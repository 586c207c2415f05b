package app.event;

/** App event a dialog may react to (Login); it carries no data. */
public class LoginEvent {
}

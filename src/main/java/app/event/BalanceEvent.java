package app.event;

/** App event a dialog may react to (Balance); it carries no data. */
public class BalanceEvent {
}

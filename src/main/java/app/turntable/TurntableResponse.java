package app.turntable;

/** Server reply for the wheel record pages (read through MineResultObserver). */
public class TurntableResponse {
}

package app.bean;

/** Server reply shown by its Mine page (read through MineResultObserver). */
public class SafeDetailResponse {
}

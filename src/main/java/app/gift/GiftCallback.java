package app.gift;

/** Gift panel callbacks. */
public interface GiftCallback {
}

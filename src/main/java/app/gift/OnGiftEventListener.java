package app.gift;

/** Gift events. */
public interface OnGiftEventListener {
}

package app.input;

/** Input events. */
public interface OnInputListener {
}

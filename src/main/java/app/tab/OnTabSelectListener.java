package app.tab;

/** Tab selection. */
public interface OnTabSelectListener {
}

package app.page;

/** Told when data is reset. */
public interface OnDataChangeListener {
    void onReset();
}

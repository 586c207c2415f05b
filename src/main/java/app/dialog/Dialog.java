package app.dialog;

/** A dialog that can be dismissed. */
public interface Dialog {
    void dismiss();
}

package dialog;

/** Buttons of a confirm dialog. */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}

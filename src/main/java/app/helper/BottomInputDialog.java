/*
 * Bottom sheet dialog that hides the soft keyboard before it dismisses; the activity constructor
 * applies the bottom sheet style and the generic one passes theme 0.
 */
package app.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import ekrlri.cvgonf.npqiyu.R;

import app.dialog.BaseBottomSheetDialog;

public class BottomInputDialog extends BaseBottomSheetDialog {

    public BottomInputDialog(RoomMainActivity context) {
        super(context, R.style.BottomSheetDialog);
    }

    public BottomInputDialog(Context context) {
        super(context, 0);
    }

    @Override
    public final void dismiss() {
        // Runs before super.dismiss, while the dialog's window still holds the focused view.
        hideKeyboard();
        super.dismiss();
    }

    public final void hideKeyboard() {
        View focusView;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow() != null) {
            focusView = getWindow().getCurrentFocus();
        } else {
            focusView = null;
        }
        // Nothing happens when the window has no focused view.
        if (focusView != null && imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}

package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Sheet state of a bottom-sheet dialog; kind 4 (the in-room lottery page): a hidden sheet dismisses its dialog. */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object dialog;
    public final int kind;

    public BottomSheetCallback(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            ((Dialog) dialog).dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}

/*
 * Infers soft keyboard visibility from changes in the visible window height. The first layout only
 * records a baseline in the host's lastHeight; later, a drop of over 200 pixels marks the input
 * panel's keyboard as shown, and a rise of over 200 marks it hidden and dismisses the room dialog.
 * Smaller changes leave the baseline untouched, so they are always compared against the last big
 * change. For example, 1800 then 1000 gives a drop of 800 and counts as shown.
 */
package app.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.mount.InputPanel;

import app.keyboard.KeyboardHost;

import app.adapter.DispatchHandler;

import app.room.RoomCallback;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;

    public final KeyboardHost owner;

    public final DispatchHandler callback;

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.height();


        if (owner.lastHeight == 0) {
            owner.lastHeight = screenHeight;
        } else {
            int heightDrop = owner.lastHeight - screenHeight;
            if (heightDrop > 200) {
                if (callback != null) {
                    System.out.println("ttt");
                    // callback.target must be an InputPanel, or this cast throws.
                    InputPanel panel = (InputPanel) callback.target;
                    panel.keyboardVisible = true;
                }
                owner.lastHeight = screenHeight;
            } else if (heightDrop < - 200) {
                if (callback != null) {
                    System.out.println("ttt");
                    InputPanel panel = (InputPanel) callback.target;
                    panel.keyboardVisible = false;
                    RoomCallback roomCallback =  panel.roomCallback;
                    if (roomCallback != null) {
                        // Closes the room activity's dialog once the keyboard goes away, but only
                        // when the panel has a room callback.
                        roomCallback.activity.dialog.dismiss();
                    }
                }
                owner.lastHeight = screenHeight;
            }
        }
    }

    public KeyboardVisibilityListener(View rootView, KeyboardHost owner, DispatchHandler callback) {
        this.rootView = rootView;
        this.owner = owner;
        this.callback = callback;
    }
}

/*
 * Collects a content view and options through its setters, then create reads them once to build a
 * wrap-content PopupWindow and hands it, with the dim amount, to CenteredPopup. Setters called
 * after create do not affect that popup.
 */
package builder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import popup.CenteredPopup;

/** Builds a centred popup window (CenteredPopup) around a content view. */
public final class PopupBuilder {
    public final Context context;
    private View contentView;
    /**
     * Defaults to true, so unless cancelable(false) is called the window is outside-touchable and
     * focusable.
     */
    private boolean cancelable = true;
    private boolean transparent;
    /**
     * Defaults to 0 and is passed to CenteredPopup unchanged.
     */
    private float dimAmount;

    public PopupBuilder(Context context) {
        this.context = context;
    }

    public void contentView(View view) {
        this.contentView = view;
    }

    /** No window background: the content view draws its own. */
    public void bgColor() {
        this.transparent = true;
    }

    public void cancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void dimAmount(float amount) {
        this.dimAmount = amount;
    }

    public CenteredPopup create() {
        // The window starts focusable, but the cancelable flag then sets both focus and outside
        // touch, so a non-cancelable popup ends up with neither.
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        window.setOutsideTouchable(cancelable);
        window.setFocusable(cancelable);
        return new CenteredPopup(window, dimAmount);
    }
}

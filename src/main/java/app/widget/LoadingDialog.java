/*
 * Dialog in the transparent style that shows the loading layout and is not dismissed by a touch
 * outside it.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;

import app.generated.resources.R;

/** The spinner shown while a page loads. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.transparentDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}

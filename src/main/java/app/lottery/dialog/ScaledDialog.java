/*
 * Sizes a dialog window to two thirds of the screen at construction, based on orientation.
 * Portrait gets full width and 2/3 height; any other orientation gets 2/3 width and full height.
 */
package app.lottery.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import app.rx.ContentResolverQuery;

public final class ScaledDialog extends BaseDialog {
    public ScaledDialog(Context context) {
        super(context);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		boolean portrait = context.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT;
        if (portrait) {  //竖屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 1800 px tall screen gives a 1200 px high window.
            lp.height = (int) (ContentResolverQuery.getScreenHeight(context) / 3 * 2);
        } else {  //横屏幕
            lp.width = (int) (ContentResolverQuery.getScreenWidth(context) / 3 * 2);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        this.getWindow().setAttributes(lp);
    }
}

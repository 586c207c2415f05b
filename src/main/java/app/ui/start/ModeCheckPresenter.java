/*
 * Check presenter given a mode at construction, and that mode filters which onUpdate calls reach
 * the base presenter.
 */
package app.ui.start;

import model.AppInfo;

public final class ModeCheckPresenter extends com.quanelin.myframe.base.CheckPresenter {
    public final int mode;

    public ModeCheckPresenter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onUpdate(int mode, AppInfo appInfo) {
        // Modes 1 to 3 ignore updates.
        switch (this.mode) {
            case 1:
            case 2:
            case 3:
                return;
            default:
                // Any other mode, such as 0 or 4, passes the call's own mode argument, not
                // this.mode, to the base class.
                super.onUpdate(mode, appInfo);
        }
    }
}

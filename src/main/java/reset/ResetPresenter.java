package reset;

import com.quanelin.myframe.base.CheckPresenter;

import model.AppInfo;

/** Runs the line search again (switch line) and reports the end to the attached screen. */
public class ResetPresenter extends CheckPresenter {

    /** MAX_PROGRESS is the end of the search: with the init info on success, null when no line works. */
    @Override
    public void onUpdate(int progress, AppInfo appInfo) {
        if (progress >= MAX_PROGRESS && mView instanceof UrlResetListener) {
            ((UrlResetListener) mView).onResult(appInfo);
        }
    }
}

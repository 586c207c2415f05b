package reset;

import model.AppInfo;

/** A screen told when a line switch has found a working line (or gave up: null). */
public interface UrlResetListener {
    void onResult(AppInfo appInfo);
}

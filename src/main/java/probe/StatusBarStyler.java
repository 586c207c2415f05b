package probe;

import android.view.Window;

/** Switches a window's status bar to dark icons. */
public interface StatusBarStyler {
    void setLightStatusBar(Window window);
}

package probe;

import android.view.Window;

/** Switches a window's status bar to dark icons. */
public interface Probe {
    void setLightStatusBar(Window window);
}

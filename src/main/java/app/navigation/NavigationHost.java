package app.navigation;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A cascade of shown menus, with the handler that runs delayed hover work. */
public class NavigationHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List entries = new ArrayList();
    public boolean inhibited;
    public NavigationListener listener;
}

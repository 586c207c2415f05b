package autoscroll;

import android.view.View;
import android.widget.ListView;

/** State of a list's auto-scroll, advanced one frame at a time by DispatchRunnable kind 10. */
public final class FlingTracker {
    public boolean active;
    public boolean firstFrame;
    public boolean cancelPending;
    public final FlingScroller scroller = new FlingScroller();
    public View targetView;
    public ListView listView;

    /** Whether the list can still scroll in the scroller's direction. */
    public boolean advance() {
        return scroller.scale != 0 && listView.canScrollList(scroller.scale > 0 ? 1 : -1);
    }
}

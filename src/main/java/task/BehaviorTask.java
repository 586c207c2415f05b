package task;

import com.quanelin.myframe.utils.ButtomSheet.ViewPagerBottomSheetBehavior;

/** Posted work on a sheet behavior; kind 3 re-finds the scrolling child after a page change. */
public final class BehaviorTask implements Runnable {
    public final int kind;
    public final Object target;

    public BehaviorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ViewPagerBottomSheetBehavior) target).invalidateScrollingChild();
        }
    }
}

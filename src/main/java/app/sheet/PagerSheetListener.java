package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.quanelin.myframe.utils.ButtomSheet.ViewPagerBottomSheetBehavior;

import task.BehaviorTask;

/**
 * Page listener that passes page selections of a {@link ViewPager} on to the
 * {@link ViewPagerBottomSheetBehavior} of the sheet view.
 */

public final class PagerSheetListener implements ViewPager.OnPageChangeListener {

  public final ViewPagerBottomSheetBehavior behavior;
  public final ViewPager pager;

  /**
   * The sheet must have CoordinatorLayout.LayoutParams whose behavior is a ViewPagerBottomSheetBehavior.
   * Otherwise this throws IllegalArgumentException, so the listener never exists without a
   * behavior.
   */
  public PagerSheetListener(ViewPager viewPager, View sheet) {
    this.pager = viewPager;
    ViewGroup.LayoutParams params = sheet.getLayoutParams();
    if (params instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior coordinatorBehavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
      if (coordinatorBehavior instanceof ViewPagerBottomSheetBehavior) {
        this.behavior = (ViewPagerBottomSheetBehavior) coordinatorBehavior;
      } else {
        throw new IllegalArgumentException(
          "The view is not associated with ViewPagerBottomSheetBehavior");
      }
    } else {
      throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // Posted to the pager's message queue, so the behavior task runs after this callback returns,
    // not inside it.
    pager.post(new BehaviorTask(3, behavior));
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
}

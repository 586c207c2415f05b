/*
 * Lets a CoordinatorLayout sheet containing a ViewPager accept nested vertical scrolls from one
 * view only. On each layout it remembers the sheet and searches it depth-first for the first view
 * with nested scrolling enabled, entering a ViewPager only through its visible page.
 * invalidateScrollingChild repeats the search after a page change. The state integer is saved and
 * restored together with the base behavior's state through BottomSheetState.
 */
package com.quanelin.myframe.utils.ButtomSheet;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import app.sheet.BottomSheetState;

/**
 * Bottom-sheet behavior for a sheet that holds a ViewPager: it takes nested vertical scrolls only
 * from the scrolling view of the pager's current page.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * The sheet starts collapsed, and the number matches the value the design library's
     * BottomSheetBehavior uses for STATE_COLLAPSED.
     */
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;
    /**
     * Weak references, so the behavior keeps neither the sheet nor the scrolling child alive.
     */
    public WeakReference<V> viewRef;
    public WeakReference<View> nestedScrollingChildRef;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The parent lays the child out first, so pages and their offsets are in place before the
        // search runs.
        parent.onLayoutChild(child, layoutDirection);
        viewRef = new WeakReference<>(child);
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    /** Finds the scrolling child again; called after the pager has changed page. */
    public final void invalidateScrollingChild() {
        View sheet = viewRef == null ? null : viewRef.get();
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(sheet));
    }

    public final View findScrollingChild(View view) {
        if (view == null) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            // Only the page shown now: its left edge sits at the pager's scroll position.
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // Padding is subtracted because page lefts include it; for example, with padding
                // 16 and scroll 1080, the page at left 1096 matches.
                if (page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                    return findScrollingChild(page);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int axes, int type) {
        // Any other target is refused, and so is every target when no scrolling child was found.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && nestedScrollingChildRef != null && target == nestedScrollingChildRef.get();
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new BottomSheetState((AbsSavedState) super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable saved) {
        BottomSheetState sheetState = (BottomSheetState) saved;
        super.onRestoreInstanceState(parent, child, sheetState.superState);
        // The restored state is read from the saved state's page field.
        state = sheetState.page;
    }
}

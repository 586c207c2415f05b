/*
 * Connects the three view fields of FollowFragment to views found by id in an inflated layout, and
 * clears them again on unbind.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ekrlri.cvgonf.npqiyu.R;

import app.click.ViewFinder;

public class FollowFragment_ViewBinding implements Unbinder {
  public FollowFragment target;

  /**
   * Each field is looked up by id in source and cast to its declared type; the string names the
   * field the lookup is for.
   */
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.recyclerFollow = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.recycler_follow, source, "field 'recyclerFollow'"), R.id.recycler_follow, "field 'recyclerFollow'", RecyclerView.class);
    target.smartRefresh = (SmartRefreshLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.smart_refresh, source, "field 'smartRefresh'"), R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.viewContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.viewContainer, source, "field 'viewContainer'"), R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code that reads them must check for
    // null first.
    target.recyclerFollow = null;
    target.smartRefresh = null;
    target.viewContainer = null;
  }
}

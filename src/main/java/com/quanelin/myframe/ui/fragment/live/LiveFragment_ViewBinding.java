/*
 * Wires LiveFragment to its layout. Three view fields are filled by id, and two clickable views
 * each get a listener built with the fragment and its own index. The clickable views are kept in
 * fields so unbind can remove their listeners. unbind then nulls the fragment's fields, and it
 * throws if called twice.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;

import ekrlri.cvgonf.npqiyu.R;

import app.click.ViewFinder;

import live.ViewClickListener;

public class LiveFragment_ViewBinding implements Unbinder {
  public LiveFragment target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  public View customerView;

  public View layoutSerchView;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.tabLayout = (XTabLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tab_layout, source, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = (ViewPager) ViewFinder.castView(ViewFinder.findRequiredView(R.id.view_pager, source, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.swipeRefreshLayout, source, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = ViewFinder.findRequiredView(R.id.customer, source, "method 'onClick'");
    customerView = view;
    // The two listeners differ only in the index passed with the target: 0 here and 1 for the
    // search view.
    view.setOnClickListener(new ViewClickListener(target, 0));
    view = ViewFinder.findRequiredView(R.id.layout_serch, source, "method 'onClick'");
    layoutSerchView = view;
    view.setOnClickListener(new ViewClickListener(target, 1));
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind finds target null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.swipeRefreshLayout = null;

    // Removes the listeners, which were built with the fragment, from the views before the
    // references to those views are dropped.
    customerView.setOnClickListener(null);
    customerView = null;
    layoutSerchView.setOnClickListener(null);
    layoutSerchView = null;
  }
}

/*
 * Binds MultipleBallsTabContentFragment's recyclerView by id from the inflated view and clears it
 * again in unbind.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.ViewFinder;

import ekrlri.cvgonf.npqiyu.R;

public class MultipleBallsTabContentFragment_ViewBinding implements Unbinder {
  public MultipleBallsTabContentFragment target;

  public MultipleBallsTabContentFragment_ViewBinding(MultipleBallsTabContentFragment target,
      View source) {
    this.target = target;

    target.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.recyclerView, source, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultipleBallsTabContentFragment target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment then holds no reference to the list view.
    target.recyclerView = null;
  }
}

/*
 * Binds recyclerView and tvTitle of GameHeadTailNumbersFragment by id from the inflated view,
 * casting each to its field type, and nulls them again in unbind.
 */
package com.quanelin.myframe.ui.fragment.liuhecai.game_choices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.ViewFinder;

import ekrlri.cvgonf.npqiyu.R;

public class GameHeadTailNumbersFragment_ViewBinding implements Unbinder {
  public GameHeadTailNumbersFragment target;

  public GameHeadTailNumbersFragment_ViewBinding(GameHeadTailNumbersFragment target,
      View source) {
    this.target = target;

    target.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.recyclerView, source, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tvTitle, source, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GameHeadTailNumbersFragment target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds neither view.
    target.recyclerView = null;
    target.tvTitle = null;
  }
}

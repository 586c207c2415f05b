/*
 * Binds four CheckActivity fields to views found under a source view, checking that each exists
 * and has the expected type, and clears them again on unbind. The layout id comes from the
 * imported R class, while the other three come from the fully qualified application R class.
 */
package com.quanelin.myframe.ui.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.mobsec.R;

import app.click.ViewFinder;

public class CheckActivity_ViewBinding implements Unbinder {
    public CheckActivity target;

    /**
     * findRequiredView fails when an id is missing, and the field description strings are used in
     * those failure messages.
     */
    public CheckActivity_ViewBinding(CheckActivity target, View source) {
        this.target = target;

        target.layout = (RelativeLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.layout, source,
                "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
        target.tvBanben = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(
                ekrlri.cvgonf.npqiyu.R.id.tv_check_banben, source, "field 'tvBanben'"),
                ekrlri.cvgonf.npqiyu.R.id.tv_check_banben, "field 'tvBanben'", TextView.class);
        target.checkPro = (ProgressBar) ViewFinder.castView(ViewFinder.findRequiredView(
                ekrlri.cvgonf.npqiyu.R.id.check_pro, source, "field 'checkPro'"),
                ekrlri.cvgonf.npqiyu.R.id.check_pro, "field 'checkPro'", ProgressBar.class);
        target.checkImg = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(
                ekrlri.cvgonf.npqiyu.R.id.check_img, source, "field 'checkImg'"),
                ekrlri.cvgonf.npqiyu.R.id.check_img, "field 'checkImg'", ImageView.class);
    }

    @Override
    public final void unbind() {
        CheckActivity target = this.target;
        // A second unbind throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views after unbinding.
        target.layout = null;
        target.tvBanben = null;
        target.checkPro = null;
        target.checkImg = null;
    }
}

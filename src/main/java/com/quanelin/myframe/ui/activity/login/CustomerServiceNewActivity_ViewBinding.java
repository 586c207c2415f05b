/*
 * Binds CustomerServiceNewActivity's back, headTitle and linWeb fields to views in the source
 * layout, and routes clicks on back to the activity through a SwitchClickListener. The unbind
 * method reverses this: it clears the three fields and the back button's listener.
 */
package com.quanelin.myframe.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanelin.myframe.R;

import app.click.ViewFinder;

import click.SwitchClickListener;

public class CustomerServiceNewActivity_ViewBinding implements Unbinder {
    public CustomerServiceNewActivity target;

    /**
     * The back view is kept so that unbind can remove its click listener after the target's fields
     * are cleared.
     */
    public View backView;

    public CustomerServiceNewActivity_ViewBinding(final CustomerServiceNewActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and is used when a required view is
        // missing or has the wrong type.
        view = ViewFinder.findRequiredView(R.id.back, source, "field 'back' and method 'onClick'");
        target.back = (ImageView) ViewFinder.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SwitchClickListener(this, target, 4));
        target.headTitle = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.head_title, source, "field 'headTitle'"), R.id.head_title, "field 'headTitle'", TextView.class);
        target.linWeb = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.lin_web, source, "field 'linWeb'"), R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        CustomerServiceNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        this.target = null;

        target.back = null;
        target.headTitle = null;
        target.linWeb = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

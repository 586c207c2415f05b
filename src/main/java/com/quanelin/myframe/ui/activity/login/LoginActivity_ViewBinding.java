/*
 * Binds LoginActivity's view fields from the inflated layout and routes clicks on five views to
 * its onClick, then undoes all of it on unbind. The constructor looks up each view by id, failing
 * on a missing view or a view of the wrong type. It keeps the click views so unbind can clear
 * their listeners. unbind must run only once: it nulls the target first, so a second call throws.
 */
package com.quanelin.myframe.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanelin.myframe.utils.CustomVideoView;

import ekrlri.cvgonf.npqiyu.R;

/** ButterKnife binding of LoginActivity: its @BindView fields and the @OnClick views. */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it already ran.
     */
    public LoginActivity target;
    /**
     * Sized for the five ids in clickIds and filled in the same order by the constructor.
     */
    public final View[] clickViews = new View[5];

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with a message naming the field when the id is absent or
        // the view has another type, so the layout must contain every one of these views.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", CustomVideoView.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        target.loginOrRegister = Utils.findRequiredViewAsType(source, R.id.login_or_register, "field 'loginOrRegister'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
        target.onlineCustom = Utils.findRequiredViewAsType(source, R.id.online_custom, "field 'onlineCustom'", TextView.class);
        // login_or_register and tv_send_code are also bound as fields above; tv_change_line is
        // bound only for clicks and has no field.
        int[] clickIds = {R.id.login_or_register, R.id.tv_send_code, R.id.online_custom, R.id.online, R.id.tv_change_line};
        for (int i = 0; i < clickIds.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards
            // the clicked view to target.onClick, so one onClick serves all five views and tells
            // them apart by the view passed in.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copying the field to a local lets the field be nulled first, so a second unbind hits the
        // exception instead of clearing everything again.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layout = null;
        target.etCode = null;
        target.etPhone = null;
        target.layoutCode = null;
        target.layoutPhone = null;
        target.videoview = null;
        target.tvSendCode = null;
        target.loginOrRegister = null;
        target.back = null;
        target.tvXieyi = null;
        target.tvBanben = null;
        target.online = null;
        target.onlineCustom = null;
        // Clearing the listeners drops the anonymous listeners, which capture the target activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}

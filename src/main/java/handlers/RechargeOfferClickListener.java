package handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;

/** Click of a room dialog; kind 17: the first-recharge offer's button closes it and opens the recharge screen. */
public final class RechargeOfferClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RechargeOfferClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        DialogFragment fragment = (DialogFragment) target;
        fragment.startActivity(new Intent(fragment.getContext(), RechargeActivity.class));
        fragment.dismiss();
    }
}

/*
 * Bottom-anchored dialog for a first-recharge offer. onCreateView inflates the layout, keeps the
 * third offer's layout, text and icon views in public fields, and wires the jump-to-recharge
 * button to a RechargeOfferClickListener. onStart attaches this fragment to a new RoomPresenter,
 * asks it to load data, then stretches the dialog window to full width at the bottom with a
 * transparent background. show removes any earlier copy of this fragment and then shows it under
 * the tag "Dialog".
 */
package app.turntable;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ekrlri.cvgonf.npqiyu.R;

import app.presenter.RoomPresenter;

import handlers.RechargeOfferClickListener;

import app.view.Attachable;
import app.lifecycle.LifecycleView;

public class FirstRechargeFragment extends DialogFragment implements Attachable, LifecycleView {

    public ImageView rechargeIcon;
    public TextView rechargeText;
    public ConstraintLayout rechargeLayout;

    public static final int defaultType = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container without an attachToRoot flag attaches the inflated layout to container
        // whenever container is non-null.
        final View rootView = inflater.inflate(R.layout.fragment_first_recharge, container);
        final TextView firstText = rootView.findViewById(R.id.first_text);
        // These views are kept as fields rather than locals so they can still be reached after
        // onCreateView returns.
        rechargeLayout = rootView.findViewById(R.id.layout3);
        rechargeText = rootView.findViewById(R.id.recharge3Text);
        rechargeIcon = rootView.findViewById(R.id.recharge3Icon);

        final ImageView jumpRecharge = rootView.findViewById(R.id.jump_to_recharge);
        // The listener receives this fragment together with the integer 17, which it uses to pick
        // its behaviour.
        jumpRecharge.setOnClickListener(new RechargeOfferClickListener(17, this));
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each onStart creates a new presenter and attaches this view to it before loadFirstRechargeMount()
        // is called.
        RoomPresenter presenter = new RoomPresenter(0);
        presenter.attachView(this);
        presenter.loadFirstRechargeMount();

        // getDialog() only has a window once DialogFragment.onStart has run, which is why the
        // window changes come after super.onStart().
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Removing this fragment before showing it keeps the same instance from being added twice
        // to the manager; the tag argument is ignored and "Dialog" is used instead.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.commit();
        super.show(manager, "Dialog");
    }
}

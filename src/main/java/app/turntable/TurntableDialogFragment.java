/*
 * Bottom-anchored, full-width dialog whose content is a child fragment chosen by dialogType.
 * onCreateView inflates the frame and adds a TurntableFragment for type 1, a SkinFragment for type
 * 2, or nothing for any other value, then commits the child transaction. onStart sizes the window
 * and makes its background transparent. show removes an earlier copy of this fragment before
 * showing it under the fixed tag "Dialog".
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

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;

import ekrlri.cvgonf.npqiyu.R;

public final class TurntableDialogFragment extends DialogFragment {
    public FragmentTransaction transaction;

    /**
     * Selects the child page: 1 is the turntable, 2 is the skin page, and 0, used by the
     * no-argument constructor, adds no child.
     */
    public final int dialogType;


    public TurntableDialogFragment(int dialogType) {
        this.dialogType = dialogType;
    }

    /** Used by the system when it restores the dialog; the child manager restores its page. */
    public TurntableDialogFragment() {
        this(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_turntabledialog, container, false);
        FragmentManager fm = getChildFragmentManager();
        // The transaction is kept in a field, and a new one is started on each onCreateView, so
        // each view creation adds its own child fragment.
        transaction = fm.beginTransaction();
        if (dialogType == 1) {
            TurntableFragment turntableFragment = new TurntableFragment();
            transaction.add(com.netease.mobsec.R.id.layout, turntableFragment);
        } else if (dialogType == 2) {
            SkinFragment skinFragment = new SkinFragment();
            transaction.add(com.netease.mobsec.R.id.layout, skinFragment);
        }
        // Committed even when no fragment was added, in which case the commit has no effect on the
        // page.
        transaction.commit();
        return view;
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Window settings are applied after super.onStart(), once the dialog exists: full width,
        // gravity BOTTOM and a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
    }


    @Override
    public final void show(FragmentManager manager, String tag) {
        // The passed tag is ignored; the fragment is removed and then shown under "Dialog", so an
        // earlier instance is not added twice.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.commit();
        super.show(manager, "Dialog");
    }
}

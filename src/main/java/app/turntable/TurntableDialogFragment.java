package app.turntable;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util2.InstrumentationFormat;

import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;

import ekrlri.cvgonf.npqiyu.R;

/**
 * Bottom-anchored dialog that hosts one child page, chosen by dialogType: 1 adds
 * TurntableFragment, 2 adds SkinFragment.
 */
public final class TurntableDialogFragment extends DialogFragment {
    public BackStackRecord transaction;

    public final int dialogType;


    public TurntableDialogFragment(int dialogType) {
        this.dialogType = dialogType;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_turntabledialog, container, false);
        // The child manager ties the page's lifecycle to this dialog rather than to the host
        // activity.
        FragmentManager fm = getChildFragmentManager();
        transaction = InstrumentationFormat.beginTransaction(fm, fm);
        // Any other dialogType adds no child, and the container stays empty.
        if (dialogType == 1) {
            TurntableFragment turntableFragment = new TurntableFragment();
            transaction.doAddOp(com.netease.mobsec.R.id.layout, turntableFragment, null, 1);
        } else if (dialogType == 2) {
            SkinFragment skinFragment = new SkinFragment();
            transaction.doAddOp(com.netease.mobsec.R.id.layout, skinFragment, null, 1);
        }
        transaction.ᦣ(false);
        return view;
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Full width, bottom gravity and a transparent background let the layout draw its own
        // edges.
        Window window = ښ.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
    }


    @Override
    public final void ᚫ(FragmentManager manager, String tag) {
        BackStackRecord ft = new BackStackRecord(manager);
        ft.䏘(this);
        ft.ᦣ(false);
        // The tag argument is ignored, and the dialog is always shown under "Dialog".
        super.ᚫ(manager, "Dialog");
    }
}

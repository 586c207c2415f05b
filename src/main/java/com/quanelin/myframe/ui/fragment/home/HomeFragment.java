/*
 * Sets up the home tab. The search and customer service views get HomeClickListener instances with
 * kinds 0 and 1, and the content area gets one HotFragment. onClick picks the action by view id:
 * the customer view opens customer service through the host activity, and any other view opens the
 * search screen.
 */
package com.quanelin.myframe.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;

import app.ui.home.HomeClickListener;
import app.view.BaseMvpActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Home tab: search and customer service on top, the hot list (HotFragment) below; clicks arrive through HomeClickListener. */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.home_serch).setOnClickListener(new HomeClickListener(this, 0));
        view.findViewById(R.id.home_customer).setOnClickListener(new HomeClickListener(this, 1));
        // The child manager can still hold the HotFragment when the view is rebuilt, so one is
        // added only when the slot is empty, which avoids a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.home_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.home_content, new HotFragment()).commit();
        }
        return view;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.home_customer) {
            ((BaseMvpActivity) getActivity()).openCustomerService();
        } else {
            startActivity(new Intent(getActivity().getApplicationContext(), LiveSerchActivity.class));
        }
    }
}

package com.quanelin.myframe.ui.fragment.mine.recharge;

import androidx.fragment.app.Fragment;

import app.bean.PersonResponse;
import app.view.Attachable;

/** Agent ("person") recharge page: the agent accounts reply it shows. */
public class PersonFragment extends Fragment implements Attachable {
    public PersonResponse data;

    public void showData(PersonResponse response) {
        data = response;
    }

    public void dismissLoading() {
    }
}

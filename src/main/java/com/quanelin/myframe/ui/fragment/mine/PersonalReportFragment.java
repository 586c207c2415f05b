package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.bean.PersonalReportResponse;
import app.observer.PersonalReportPresenter;
import app.request.GameTimeRequest;
import app.view.Attachable;
import lottery.LotteryController;

/** Game report page: date range labels, the request they set, and the loaded report. */
public class PersonalReportFragment extends Fragment implements Attachable {
    public ArrayList dateLabels = new ArrayList();
    public GameTimeRequest dateRequest = new GameTimeRequest();
    public LotteryController dateAdapter = new LotteryController();
    public PersonalReportPresenter presenter = new PersonalReportPresenter();
    public PersonalReportResponse data;

    public void showData(PersonalReportResponse data) {
        this.data = data;
    }
}

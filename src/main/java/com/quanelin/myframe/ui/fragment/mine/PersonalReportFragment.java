/*
 * Shows a game report for a chosen date range. Tapping a label in the horizontal date strip goes
 * to ActionDispatcher kind 5, and the adapter highlights the label whose index equals
 * dateSelection.selected. onViewCreated ends by tapping the first label in code, so the first
 * report loads as soon as the view is ready. showData then writes the summary line.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.bean.PersonalReportResponse;
import app.callback.ActionDispatcher;
import app.lifecycle.ContentSink;
import app.observer.PersonalReportPresenter;
import app.request.GameTimeRequest;
import app.view.Attachable;
import ekrlri.cvgonf.npqiyu.R;
import lottery.ListSelection;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** Game report page: a date range (ActionDispatcher kind 5 sets it and reloads) and the report of that range. */
public class PersonalReportFragment extends Fragment implements Attachable, ContentSink {
    /**
     * Labels for today, yesterday and within one month, in strip order.
     */
    public ArrayList dateLabels = new ArrayList(Arrays.asList("今天", "昨天", "一个月内"));
    public GameTimeRequest dateRequest = new GameTimeRequest();
    /**
     * Its selected index decides which label is highlighted.
     */
    public ListSelection dateSelection = new ListSelection();
    public PersonalReportPresenter presenter = new PersonalReportPresenter();
    public PersonalReportResponse data;
    public RecyclerView dateList;
    public TextView reportText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        reportText = view.findViewById(R.id.report_text);
        dateList = view.findViewById(R.id.report_dates);
        dateList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter(dateLabels, R.layout.item_report_date) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                helper.setText(R.id.report_date_label, (String) item);
                // indexOf finds the label's position; the three labels differ, so each one maps to
                // exactly one index.
                helper.itemView.setSelected(dateLabels.indexOf(item) == dateSelection.selected);
            }
        };
        adapter.onItemClickListener = new ActionDispatcher(5, this);
        dateList.setAdapter(adapter);
        // Attached before the simulated tap so the first reply has a view.
        presenter.attachView(this);
        // A tap on position 0 made in code, with no view, loads today's report.
        adapter.onItemClickListener.onChildClick(0, null, adapter);
    }

    public void showData(PersonalReportResponse data) {
        this.data = data;
        // A reply without data leaves the previous text in place.
        if (data.getData() != null) {
            // count can arrive as any Number, e.g. 5.0 as a Double, and intValue shows it as 5;
            // the other fields print as they come.
            reportText.setText("注单 " + ((Number) data.getData().get("count")).intValue() + " 投注 " + data.getData().get("bet")
                    + " 中奖 " + data.getData().get("win") + " 盈亏 " + data.getData().get("profit"));
        }
    }
}

package app.lottery.view;

import app.lottery.model.ListDataResponse;
import app.lottery.model.PageResponse;
import app.lottery.model.SingleDataResponse;
import app.mvp.MvpView;
import app.view.Attachable;

/** View of the Mark Six notices (issue record), bet records and rules, fed through RequestCallback. */
public interface MarkSixRecordView extends Attachable, MvpView {
    void onNotices(SingleDataResponse notices);

    void onBetRecords(PageResponse records);

    void onRules(ListDataResponse rules);

    void onRecordError(String error);
}

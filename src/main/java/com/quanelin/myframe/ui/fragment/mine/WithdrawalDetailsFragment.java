/*
 * Lists the user's withdrawal records. initViews wires a text list to the adapter and calls
 * RequestPresenter.loadData with a default PageQueryRequest. showData turns each returned item
 * into one row through its toString, or shows the server message when the code is not 0.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bean.WithdrawalDetailsResponse;
import app.contract.ViewContract;
import app.generated.resources.R;
import app.lottery.ui.LotteryChoiceAdapter;
import app.presenter2.RequestPresenter;
import app.request.PageQueryRequest;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;

/** Withdrawal records page: the first page of the withdrawal log (RequestPresenter, PresenterObserver code 14). */
public class WithdrawalDetailsFragment extends BaseMvpFragment<RequestPresenter> implements ViewContract {
    public WithdrawalDetailsResponse data;
    public LotteryChoiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initData() {
        presenter = new RequestPresenter();
    }

    @Override
    public void initViews() {
        adapter = new LotteryChoiceAdapter(R.layout.item_withdrawal_text, 0, new ArrayList());
        RecyclerView records = rootView.findViewById(R.id.rv_records);
        records.setLayoutManager(new LinearLayoutManager(getActivity()));
        records.setAdapter(adapter);
        // The PageQueryRequest is left at its defaults; no page or size is set here.
        presenter.loadData(new PageQueryRequest());
    }

    public void showData(WithdrawalDetailsResponse data) {
        this.data = data;
        // On a nonzero code the previous rows stay and only the message is shown.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        ArrayList rows = new ArrayList();
        for (WithdrawalDetailsResponse.Item item : data.data) {
            rows.add(item.toString());
        }
        // A fresh rows list is built for each reply and handed to setData.
        adapter.setData(rows);
    }
}

/*
 * Lists safe box movements. initData creates the presenter, and initViews binds an empty list and
 * requests the first page of records with code box. showData then replaces the rows with one
 * string per record.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bean.SafeDetailResponse;
import app.generated.resources.R;
import app.lifecycle.ContentSink;
import app.lottery.ui.LotteryChoiceAdapter;
import app.observer.SafeDetailPresenter;
import app.request.CodeRequest;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;

/** Safe box records page: the first page of the box moves (SafeDetailPresenter, log code "box"). */
public class SafeDetailFragment extends BaseMvpFragment<SafeDetailPresenter> implements ContentSink {
    public SafeDetailResponse data;
    public LotteryChoiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initData() {
        // The presenter must exist before initViews sends the request.
        presenter = new SafeDetailPresenter();
    }

    @Override
    public void initViews() {
        // Starts empty; rows come only from showData.
        adapter = new LotteryChoiceAdapter(R.layout.item_withdrawal_text, 0, new ArrayList());
        RecyclerView records = rootView.findViewById(R.id.rv_records);
        records.setLayoutManager(new LinearLayoutManager(getActivity()));
        records.setAdapter(adapter);
        CodeRequest request = new CodeRequest();
        request.setCode("box");
        request.setPageNum(1);
        // Only page 1, of 20 records, is requested; nothing here asks for more.
        request.setPageSize(20);
        presenter.loadSafeDetail(request);
    }

    public void showData(SafeDetailResponse data) {
        this.data = data;
        // Any nonzero code shows the server message and keeps the rows already shown.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        ArrayList rows = new ArrayList();
        for (SafeDetailResponse.Item item : data.data) {
            // Each row is the record's toString.
            rows.add(item.toString());
        }
        adapter.setData(rows);
    }
}

/*
 * Shows recharge records with paging. initData picks the presenter and request from recordType.
 * initViews wires an adapter over records, plus refresh (MultiHolder) and load-more (Dispatcher)
 * listeners that share the request and this fragment, then starts the first load. Each reply
 * enters showData, which replaces or extends records depending on page.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterHolder;
import app.dispatch.Dispatcher;
import app.holder2.MultiHolder;
import app.lifecycle.ContentSink;
import app.payment.TokenPresenter;
import app.payment.UnlineRechargePresenter;
import app.request.RechargeLogRequest;
import app.response.RechargeResponse;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** Online recharge records list: pull to refresh (MultiHolder kind 24) and, scrolled to its end, load more (Dispatcher kind 22). */
public class OnlineRechargeFragment extends BaseMvpFragment<CheckPresenter> implements ContentSink {
    /**
     * Read by showData: while it is 1 a reply replaces the records; otherwise the reply is
     * appended.
     */
    public int page = 1;
    public RechargeLogRequest request;
    public RechargeResponse data;
    public final List<RechargeResponse.Record> records = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /** 1 online records, 2 offline ones. */
    public int recordType() {
        // initData and initViews branch on this value: 1 picks TokenPresenter and listener kinds
        // 24 and 22, and any other value picks UnlineRechargePresenter and kinds 25 and 23.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_records;
    }

    @Override
    public void initData() {
        if (presenter == null) {
            presenter = recordType() == 1 ? new TokenPresenter() : new UnlineRechargePresenter();
            // Built only together with the presenter, so a second initData keeps the same request
            // the listeners hold.
            request = new RechargeLogRequest(recordType());
        }
    }

    @Override
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<AdapterHolder>() {
            @Override
            public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_item_record, parent, false));
            }

            @Override
            public void onBindViewHolder(AdapterHolder holder, int position) {
                // Money always shows two decimals, so 12.5 appears as "12.50"; status 1 gets one
                // label and every other status gets the other.
                RechargeResponse.Record record = records.get(position);
                ((TextView) holder.itemView).setText(record.order_no + " " + record.channel + " " + String.format("%.2f", record.money) + " " + (record.status == 1 ? "已到账" : "待支付"));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
        refreshLayout.setOnRefreshListener(new MultiHolder(recordType() == 1 ? 24 : 25, request, this));
        refreshLayout.setOnLoadMoreListener(new Dispatcher(recordType() == 1 ? 22 : 23, request, this));
        // Calls the refresh listener directly, so the first load takes the same path as a pull to
        // refresh.
        refreshLayout.onRefreshListener.onRefresh(refreshLayout);
    }

    public void showData(RechargeResponse response) {
        data = response;
        // A reply without data changes nothing.
        if (response.data == null) {
            return;
        }
        if (page == 1) {
            records.clear();
        }
        // For example, on page 2 with 20 records on screen, a reply with 10 makes 30.
        records.addAll(response.data.list);
        // The whole list is redrawn after each reply.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}

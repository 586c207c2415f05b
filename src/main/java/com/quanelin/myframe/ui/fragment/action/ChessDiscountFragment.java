/*
 * Lists the items of one activity kind. initViews sets up a vertical list and calls load, which
 * sends the argument "id" through the request made by info; request passes each answer to
 * showData, which fills the list with one text row per item. info, text and onItemClick are hooks:
 * TaskDiscountFragment overrides them to ask for tasks, show rewards and claim them through the
 * same request path. An answer that is not an activity info response has its message shown and
 * triggers a new load, so a claim's answer refreshes the task list.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.os.Bundle;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.api.ApiService;
import adapter.AdapterHolder;
import app.helper.PlaybackListener;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.request.IdRequest;
import app.response.ActivityInfoResponse;
import app.rx.ContentResolverQuery;
import app.util.ToastUtil;
import app.util2.InstrumentationFormat;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** Discount list page of one activity kind (argument "id"); its back-to-top button shows while the list is scrolled. */
public class ChessDiscountFragment extends BaseMvpFragment<CheckPresenter> implements ContentSink, PlaybackListener {
    public LinearLayoutManager layoutManager;
    /**
     * The fragment itself is the listener whose start and stop calls show and hide the iv_top
     * button.
     */
    public PlaybackListener playbackListener = this;
    public ActivityInfoResponse data;
    public RecyclerView recyclerView;

    /**
     * Takes an instance rather than creating one, so subclasses such as TaskDiscountFragment get
     * the same "id" argument.
     */
    public static Fragment of(ChessDiscountFragment fragment, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_discount;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        load();
    }

    public Observable info(ApiService api, IdRequest request) {
        return api.getActivityInfo(request);
    }

    public void load() {
        IdRequest request = new IdRequest();
        // requireArguments throws if the fragment was created without going through of().
        request.setRequestId(requireArguments().getString("id"));
        request(info(ApiClient.getRetrofit().create(ApiService.class), request));
    }

    public void request(Observable observable) {
        // The observable is tied to this fragment's lifecycle and passed through the shared
        // transformer before subscribing. Failures are dropped, which leaves the list as it was.
        InstrumentationFormat.bindLifecycle(this, observable.compose(ContentResolverQuery.transformer)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof ActivityInfoResponse) {
                    showData((ActivityInfoResponse) o);
                } else {
                    ToastUtil.showToast(((app.common.BaseResponse) o).getMsg());
                    // Another answer type, such as the reward claim's reply in
                    // TaskDiscountFragment, triggers a fresh load so the rows show the new state.
                    load();
                }
            }

            @Override
            public void onFailure(Throwable e, String desc) {
            }
        });
    }

    public void showData(ActivityInfoResponse response) {
        data = response;
        // When there are no items, any previous adapter stays in place, but data is still
        // replaced.
        if (response.data == null) {
            return;
        }
        // The adapter reads from this response, so a later answer replaces the whole adapter
        // instead of changing its rows.
        recyclerView.setAdapter(new RecyclerView.Adapter<AdapterHolder>() {
            @Override
            public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdapterHolder(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(AdapterHolder holder, int position) {
                ActivityInfoResponse.Item item = response.data.get(position);
                ((TextView) holder.itemView).setText(text(item));
                // The item is captured at bind time, so a click acts on that row's item from this
                // response.
                holder.itemView.setOnClickListener(v -> onItemClick(item));
            }

            @Override
            public int getItemCount() {
                return response.data.size();
            }
        });
    }

    public String text(ActivityInfoResponse.Item item) {
        // For example, title "A" and content "B" give "A B".
        return item.title + " " + item.content;
    }

    /**
     * Does nothing here; the task page overrides it to claim a reward.
     */
    public void onItemClick(ActivityInfoResponse.Item item) {
    }

    @Override
    public void onPlaybackStart() {
        rootView.findViewById(R.id.iv_top).setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPlaybackStop() {
        rootView.findViewById(R.id.iv_top).setVisibility(android.view.View.GONE);
    }
}

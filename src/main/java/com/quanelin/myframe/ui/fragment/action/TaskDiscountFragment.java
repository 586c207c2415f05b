package com.quanelin.myframe.ui.fragment.action;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.IdRequest;
import app.response.ActivityInfoResponse;

/** Task list page of one task kind (argument "id"): a done task's reward is claimed by clicking it. */
public class TaskDiscountFragment extends ChessDiscountFragment {

    @Override
    public Observable info(ApiService api, IdRequest request) {
        return api.getQuestInfo(request);
    }

    @Override
    public String text(ActivityInfoResponse.Item item) {
        return item.title + " +" + item.reward + (item.received ? " 已领取" : item.done ? " 可领取" : " 未完成");
    }

    @Override
    public void onItemClick(ActivityInfoResponse.Item item) {
        IdRequest request = new IdRequest();
        request.setRequestId(item.id);
        request(ApiClient.getRetrofit().create(ApiService.class).claimQuestReward(request));
    }
}

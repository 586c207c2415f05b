package com.quanelin.myframe.ui.activity.lottery;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.presenter.RoomRecordPresenter;
import app.request.ContentRequest;

/** Submit button of a room form; kind 3: the complaint about the anchor (content + phone). */
public final class ContentSink implements View.OnClickListener {
    public final RoomMainActivity activity;
    public final EditText first;
    public final EditText second;
    public final int kind;

    public ContentSink(RoomMainActivity activity, EditText first, EditText second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String content = first.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            activity.showToast("请输入举报内容");
            return;
        }
        ContentRequest request = new ContentRequest();
        request.setContent(content);
        request.setMobile(second.getText().toString().trim());
        request.setAnchor("" + activity.roomInfo.getData().getRoom_id());
        ((RoomRecordPresenter) activity.presenter).sendComplaint(request);
    }
}

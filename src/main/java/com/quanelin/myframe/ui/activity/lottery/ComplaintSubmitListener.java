/*
 * Checks the complaint form on click and sends it through the room's RoomRecordPresenter. Empty
 * content stops with a toast. Otherwise the trimmed content, the trimmed phone (which may be
 * empty) and the current room id go out in a ContentRequest.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.presenter.RoomRecordPresenter;
import app.request.ContentRequest;

/** Submit button of the room's complaint form (kind 3): the complaint about the anchor (content + phone). */
public final class ComplaintSubmitListener implements View.OnClickListener {
    public final RoomMainActivity activity;
    public final EditText contentInput;
    public final EditText phoneInput;
    public final int kind;

    public ComplaintSubmitListener(RoomMainActivity activity, EditText contentInput, EditText phoneInput, int kind) {
        this.activity = activity;
        this.contentInput = contentInput;
        this.phoneInput = phoneInput;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Trimming first makes whitespace-only input count as empty.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            activity.showToast("请输入举报内容");
            return;
        }
        ContentRequest request = new ContentRequest();
        request.setContent(content);
        request.setMobile(phoneInput.getText().toString().trim());
        // The room id is sent as its decimal text. activity.roomInfo must already be set by a
        // successful showDepositEvent; otherwise this line throws.
        request.setAnchor("" + activity.roomInfo.getData().getRoom_id());
        ((RoomRecordPresenter) activity.presenter).sendComplaint(request);
    }
}

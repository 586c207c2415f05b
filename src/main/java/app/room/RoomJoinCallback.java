/*
 * Receives the result of an IM room join and updates RoomMainActivity's retry counters. Both
 * outcomes call finishJoin first. Success resets imRetryCount to 1. Errors count up and, past the
 * limit, show a join-failure dialog whose cancel and confirm views use RoomClickListener kinds 3
 * and 4. refreshRoomChat is a separate helper that resets and reshows the chat panel.
 */
package app.room;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;

import app.live.res.R;

import logging.AppLogger;

import live.ChatPanel;

import state.LoadState;

import androidx.appcompat.app.AlertDialog;

public final class RoomJoinCallback implements V2TIMCallback {
    public final RoomMainActivity activity;

    public RoomJoinCallback(RoomMainActivity roomMainActivity) {
        this.activity = roomMainActivity;
    }

    /**
     * isJoined is read after the resets, so adapter flag 1 reflects the panel's state after reset.
     * The panel is refreshed and shown only after loadState becomes READY.
     */
    public final void refreshRoomChat() {
        this.activity.chatPanel.reset();
        this.activity.chatPanel.reset();
        ChatPanel chatPanel = this.activity.chatPanel;
        boolean isJoined = this.activity.chatPanel.isJoined();
        chatPanel.adapter.setFlag(1, isJoined);
        this.activity.chatPanel.setRoomOwner(null);
        this.activity.chatPanel.loadState = LoadState.READY;
        this.activity.chatPanel.refresh();
        this.activity.chatPanel.show();
    }

    @Override
    public final void onError(int i, String str) {
        this.activity.finishJoin();
        AppLogger.log("发送加入消息===", "加入房间失败");
        // Starting from 1, errors raise imRetryCount until it passes 20, so twenty errors pass
        // silently and the next one reaches the dialog branch. imJoinAttempts must be below 2
        // there, and it is raised even when a dialog already exists.
        if (this.activity.imRetryCount <= 20) {
            this.activity.imRetryCount++;
        } else if (this.activity.imJoinAttempts < 2) {
            this.activity.imJoinAttempts++;
            if (this.activity.joinFailDialog == null) {
                this.activity.joinFailDialog = new AlertDialog.Builder(this.activity).create();
                this.activity.joinFailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_failed_join_im, null);
                this.activity.joinFailDialog.setCancelable(false);
                this.activity.joinFailDialog.setView(dialogView);
                this.activity.joinFailDialog.show();
                // The counter restarts at 1 when the dialog opens, so another twenty silent errors
                // come before the next dialog.
                this.activity.imRetryCount = 1;
                dialogView.findViewById(R.id.et_cancel).setOnClickListener(new RoomClickListener(this.activity, 3));
                dialogView.findViewById(R.id.et_confirm).setOnClickListener(new RoomClickListener(this.activity, 4));
            }
        }
    }

    @Override
    public final void onSuccess() {
        AppLogger.log("发送加入消息===", "我真的发送了加入房间消息");
        this.activity.imRetryCount = 1;
        this.activity.finishJoin();
    }
}

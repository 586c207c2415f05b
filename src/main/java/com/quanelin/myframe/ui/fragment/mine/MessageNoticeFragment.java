package com.quanelin.myframe.ui.fragment.mine;

import androidx.fragment.app.Fragment;

import app.bean.MessageNoticeResponse;
import app.view.Attachable;

/** Site messages page; MineResultObserver hands it the loaded reply. */
public class MessageNoticeFragment extends Fragment implements Attachable {
    public MessageNoticeResponse data;

    public void showData(MessageNoticeResponse data) {
        this.data = data;
    }

    public void dismissLoading() {
    }
}

/*
 * Lists system notices as plain text rows. onViewCreated attaches the presenter before asking for
 * the messages, so the reply has a view to reach. showData keeps the reply and rebuilds the rows
 * from it.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.bean.MessageNoticeResponse;
import app.lifecycle.LifecycleView;
import app.observer.MessageNoticePresenter;
import app.view.Attachable;
import ekrlri.cvgonf.npqiyu.R;

/** Messages page: the system notices, one row each; MineResultObserver hands it the loaded reply. */
public class MessageNoticeFragment extends Fragment implements Attachable, LifecycleView {
    public final MessageNoticePresenter presenter = new MessageNoticePresenter();
    public MessageNoticeResponse data;
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.message_list);
        presenter.attachView(this);
        presenter.loadMessages();
    }

    public void showData(MessageNoticeResponse data) {
        this.data = data;
        // Rows are rebuilt from scratch on each reply; with no data the list stays empty.
        list.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        for (Map<String, Object> notice : data.getData()) {
            TextView row = new TextView(getContext());
            // Each row reads title, a full-width colon, then content; a missing key prints as
            // null.
            row.setText(notice.get("title") + "：" + notice.get("content"));
            list.addView(row);
        }
    }

    public void dismissLoading() {
    }
}

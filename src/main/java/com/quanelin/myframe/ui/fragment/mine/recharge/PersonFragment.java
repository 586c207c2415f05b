/*
 * Shows the agents' recharge accounts. initViews finds the list and asks PersonPresenter for the
 * accounts. showData builds a new adapter over the reply, writing each account's Alipay and WeChat
 * names on two buttons. All three row buttons go to one MultiHolder of kind 9, which holds this
 * fragment and the account list.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountInfo;
import adapter.AdapterHolder;
import app.bean.PersonResponse;
import app.holder.MultiHolder;
import app.lifecycle.ContentSink;
import app.payment.PersonPresenter;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;

/** Agent ("person") recharge page: the agents' accounts; copy Alipay / WeChat, open the agent's chat (MultiHolder.onClick). */
public class PersonFragment extends BaseMvpFragment<PersonPresenter> implements ContentSink {
    public PersonResponse data;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_person;
    }

    @Override
    public void initData() {
        // An existing presenter is kept if initData runs again.
        if (presenter == null) {
            presenter = new PersonPresenter();
        }
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        presenter.loadAccounts();
    }

    public void showData(PersonResponse response) {
        data = response;
        // A reply without data sets no adapter, so an earlier list stays.
        if (response.data == null) {
            return;
        }
        // One handler per reply, shared by every row, so it holds the same list the adapter draws.
        MultiHolder clicks = new MultiHolder(9, this, response.data);
        // A new adapter for each reply replaces the previous one.
        recyclerView.setAdapter(new RecyclerView.Adapter<AdapterHolder>() {
            @Override
            public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_item_person, parent, false));
            }

            @Override
            public void onBindViewHolder(AdapterHolder holder, int position) {
                AccountInfo account = response.data.get(position);
                ((Button) holder.itemView.findViewById(R.id.btn_al)).setText(account.getAlipayAccount());
                ((Button) holder.itemView.findViewById(R.id.btn_wx)).setText(account.getWechatAccount());
                // btn_zx gets no text here but uses the same handler as the other two.
                for (int id : new int[]{R.id.btn_al, R.id.btn_wx, R.id.btn_zx}) {
                    // The position is read at click time, so it follows the row's current place
                    // rather than the one it had when bound.
                    holder.itemView.findViewById(id).setOnClickListener(v -> clicks.onClick(holder.getAdapterPosition(), v, holder));
                }
            }

            @Override
            public int getItemCount() {
                return response.data.size();
            }
        });
    }
}

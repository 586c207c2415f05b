/*
 * Builds a plain vertical list of guard offers from the arguments, one text row per offer showing
 * name, days, price and a check mark on the selected offer. On attach it reads the list back,
 * registers itself in the host activity's page array at its index, and marks the first offer as
 * selected. Taps go to DispatchHandler type 11 with the row's position. The host context must be
 * an OpenGuardActivity, since it is cast to one.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.bean.room.GuardItem;
import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;

import app.adapter.DispatchHandler;

import java.util.ArrayList;
import java.util.List;

/** One page of OpenGuardActivity: the offers of one guard type; the first one is selected to start with, a tap selects another. */
public class FragmentOpenGuard extends Fragment {
    public List<GuardItem> guards = new ArrayList<>();
    /**
     * Stays at its default 0 unless onAttach finds at least one offer.
     */
    public int selectedId;
    // Drops clicks closer than the interval (DispatchHandler type 11).
    public final app.util.ThrottleTimer clickChecker = new app.util.ThrottleTimer();
    public RecyclerView.Adapter adapter;

    public static FragmentOpenGuard newInstance(List<GuardItem> guards, int index) {
        FragmentOpenGuard fragment = new FragmentOpenGuard();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle needs a Serializable value, whatever List
        // type the caller passed in.
        args.putSerializable("guards", new ArrayList<>(guards));
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        guards = (List<GuardItem>) requireArguments().getSerializable("guards");
        ((OpenGuardActivity) context).pages[requireArguments().getInt("index")] = this;
        if (!guards.isEmpty()) {
            // The flag drives the check mark in onBindViewHolder, and selectedId keeps the same
            // offer's id.
            guards.get(0).setFlag(true);
            selectedId = guards.get(0).getId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GuardItem item = guards.get(position);
                ((TextView) holder.itemView).setText(item.getName() + " " + item.getDays() + "天 " + item.getPrice() + (item.isFlag() ? " ✓" : ""));
                // The position is read at click time rather than taken from the bind, so it stays
                // right if rows moved after binding.
                holder.itemView.setOnClickListener(v -> new DispatchHandler(11, FragmentOpenGuard.this).bindViewClick(v, holder.getAbsoluteAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return guards.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }
}

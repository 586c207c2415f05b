package com.quanelin.myframe.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.login.CustomerServiceNewActivity;
import com.quanelin.myframe.ui.activity.market.MarketActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import app.callback.ActionDispatcher;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MinePresenter;
import app.util.ToastUtil;
import app.view.Attachable;
import ekrlri.cvgonf.npqiyu.R;
import prefs.PreferenceHelper;

/**
 * The "Mine" tab: profile, wallet and account records (pull to refresh reloads all three), messages, game
 * reports and bet records, the coin market, customer service, and change line (every OSS line's config fetched again; message 1 once five answered).
 */
public class MineFragment extends Fragment implements Attachable, LifecycleView {
    public static int MINE_TAB = 4;
    public CheckPresenter presenter = new MinePresenter();
    // change line: domain config responses counted; message 1 = all lines answered
    public int urlCount;
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            onLineChanged();
        }
        return true;
    });
    public StringBuilder domainBuilder = new StringBuilder();
    public SmartRefreshLayout refreshLayout;
    public TextView nameText, balanceText, recordsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.mine_refresh);
        nameText = view.findViewById(R.id.mine_name);
        balanceText = view.findViewById(R.id.mine_balance);
        recordsText = view.findViewById(R.id.mine_records);
        refreshLayout.setOnRefreshListener((listener.OnRefreshListener) new ActionDispatcher(MINE_TAB, this));
        view.findViewById(R.id.mine_market).setOnClickListener(v -> startActivity(new Intent(getContext(), MarketActivity.class)));
        view.findViewById(R.id.mine_service).setOnClickListener(v -> startActivity(new Intent(getContext(), CustomerServiceNewActivity.class)));
        view.findViewById(R.id.mine_messages).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new MessageNoticeFragment()).commitNow());
        view.findViewById(R.id.mine_report).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new PersonalReportFragment()).commitNow());
        view.findViewById(R.id.mine_bets).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new BettingGameFragment()).commitNow());
        view.findViewById(R.id.mine_line).setOnClickListener(v -> changeLine());
        presenter.attachView(this);
        new ActionDispatcher(MINE_TAB, this).onRefresh(refreshLayout);
    }

    /** Shows the replies that have come in; called after each one and on refresh. */
    public void refreshInfo() {
        MinePresenter mine = (MinePresenter) presenter;
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (mine.profile != null && mine.profile.getData() != null) {
            nameText.setText(mine.profile.getData().get("nickname") + " " + mine.profile.getData().get("username"));
        }
        if (mine.wallet != null && mine.wallet.getData() != null) {
            balanceText.setText(String.valueOf(mine.wallet.getData().get("balance")));
        }
        if (mine.records != null && mine.records.getData() != null) {
            StringBuilder text = new StringBuilder();
            for (Map<String, Object> record : mine.records.getData()) {
                text.append(record.get("type")).append(' ').append(record.get("money")).append('\n');
            }
            recordsText.setText(text);
        }
    }

    public void changeLine() {
        urlCount = 0;
        domainBuilder.setLength(0);
        for (String line : PreferenceHelper.getInstance().getString("defaultoss").split(",")) {
            if (!line.isEmpty()) {
                ((MinePresenter) presenter).fetchUrl(line);
            }
        }
    }

    /** Every line has answered: the next calls go to the line now saved, and the tab loads again. */
    public void onLineChanged() {
        ApiClient.client = null;
        ApiClient.retrofit = null;
        ToastUtil.show("线路已切换");
        new ActionDispatcher(MINE_TAB, this).onRefresh(refreshLayout);
    }
}

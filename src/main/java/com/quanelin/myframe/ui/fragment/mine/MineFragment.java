/*
 * Runs the Mine tab. It loads the profile, wallet and account records through an ActionDispatcher
 * refresh, and refreshInfo shows whatever has arrived so far. Taps open sub-pages in the mine_page
 * container or start other screens, and withdraw checks the logged-in user's phone first. Changing
 * line resets the response counter and asks MinePresenter for every configured line, then waits
 * for message 1 on the main-thread handler, whose onLineChanged drops the cached network client
 * and reloads the tab.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.login.CustomerServiceNewActivity;
import com.quanelin.myframe.ui.activity.market.MarketActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import app.callback.ActionDispatcher;
import app.dispatch.Dispatcher;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MinePresenter;
import app.util.ToastUtil;
import app.view.Attachable;
import config.ConfigInitializer;
import dialog.ConfirmDialog;
import dialog.DialogListener;
import ekrlri.cvgonf.npqiyu.R;
import prefs.PreferenceHelper;

/**
 * The "Mine" tab: profile, wallet and account records (pull to refresh reloads all three), messages, game
 * reports and bet records, the coin market, withdraw (without a bound phone a prompt offers phone binding first),
 * customer service, and change line (every OSS line's config fetched again; message 1 once five answered).
 */
public class MineFragment extends Fragment implements Attachable, LifecycleView {
    /**
     * Kind passed to ActionDispatcher for every load of this tab.
     */
    public static int MINE_TAB = 4;
    /**
     * Built as a MinePresenter; refreshInfo and changeLine cast it back, so it must stay one.
     */
    public CheckPresenter presenter = new MinePresenter();
    // change line: domain config responses counted; message 1 = all lines answered
    public int urlCount;
    /**
     * Runs on the main looper so onLineChanged can touch views; every message is consumed, but
     * only what 1 acts.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            onLineChanged();
        }
        return true;
    });
    public StringBuilder domainBuilder = new StringBuilder();
    public SmartRefreshLayout refreshLayout;
    public TextView nameText, balanceText, recordsText;
    public PromptDialog withdrawDialog;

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
        // Pull to refresh and the first load below both go through an ActionDispatcher of kind
        // MINE_TAB.
        refreshLayout.setOnRefreshListener((listener.OnRefreshListener) new ActionDispatcher(MINE_TAB, this));
        view.findViewById(R.id.mine_market).setOnClickListener(v -> startActivity(new Intent(getContext(), MarketActivity.class)));
        view.findViewById(R.id.mine_service).setOnClickListener(v -> startActivity(new Intent(getContext(), CustomerServiceNewActivity.class)));
        // commitNow swaps the page at once, and each tap builds a new page fragment, so the page
        // loads fresh.
        view.findViewById(R.id.mine_messages).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new MessageNoticeFragment()).commitNow());
        view.findViewById(R.id.mine_report).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new PersonalReportFragment()).commitNow());
        view.findViewById(R.id.mine_bets).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new BettingGameFragment()).commitNow());
        view.findViewById(R.id.mine_vip).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new VipDetailFragment()).commitNow());
        view.findViewById(R.id.mine_action).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new ChildActionFragment()).commitNow());
        view.findViewById(R.id.mine_task).setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_page, new TaskActionFragment()).commitNow());
        view.findViewById(R.id.mine_line).setOnClickListener(v -> changeLine());
        view.findViewById(R.id.mine_withdraw).setOnClickListener(v -> withdraw());
        // Attached before the first load so replies have a view to update.
        presenter.attachView(this);
        new ActionDispatcher(MINE_TAB, this).onRefresh(refreshLayout);
    }

    /** Shows the replies that have come in; called after each one and on refresh. */
    public void refreshInfo() {
        MinePresenter mine = (MinePresenter) presenter;
        // Before onViewCreated there is nothing to fill; the presenter keeps its replies, so a
        // later call shows them.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Each part is filled only when its reply and data are present, so parts arriving at
        // different times show on their own and older text stays until replaced.
        if (mine.profile != null && mine.profile.getData() != null) {
            nameText.setText(mine.profile.getData().get("nickname") + " " + mine.profile.getData().get("username"));
        }
        if (mine.wallet != null && mine.wallet.getData() != null) {
            balanceText.setText(String.valueOf(mine.wallet.getData().get("balance")));
        }
        if (mine.records != null && mine.records.getData() != null) {
            StringBuilder text = new StringBuilder();
            for (Map<String, Object> record : mine.records.getData()) {
                // One line per record, e.g. type deposit with money 100 gives "deposit 100".
                text.append(record.get("type")).append(' ').append(record.get("money")).append('\n');
            }
            recordsText.setText(text);
        }
    }

    /** Withdraw: straight to the withdrawal screen with a bound phone; else a prompt to bind one (or go on to withdraw). */
    public void withdraw() {
        // TextUtils.isEmpty covers both a null and an empty phone; with no user at all the prompt
        // is shown.
        if (ConfigInitializer.user != null && !TextUtils.isEmpty(ConfigInitializer.user.getPhone())) {
            startActivity(new Intent(getContext(), WithdrawalActivity.class));
            return;
        }
        withdrawDialog = new PromptDialog(getContext());
        Dispatcher host = new Dispatcher(this, withdrawDialog, 0);
        withdrawDialog.message = "您还未绑定手机号，绑定后提现更安全";
        withdrawDialog.cancelText = "继续提现";
        withdrawDialog.commitText = "去绑定";
        // Confirm (去绑定) goes to the binding screen through Dispatcher; cancel (继续提现) still opens
        // withdrawal.
        withdrawDialog.listener = new DialogListener() {
            @Override
            public void onConfirm() {
                host.startTargetActivity();
            }

            @Override
            public void onCancel() {
                host.openWithdrawal();
            }
        };
        withdrawDialog.show();
    }

    /** A confirm dialog that Dispatcher's prompt actions dismiss. */
    public static class PromptDialog extends ConfirmDialog implements app.dialog.Dialog {
        public PromptDialog(Context context) {
            super(context);
        }
    }

    public void changeLine() {
        // Both are reset first, so a second change counts from zero and starts with an empty
        // domain text.
        urlCount = 0;
        domainBuilder.setLength(0);
        // The defaultoss preference is a comma list; empty pieces are skipped, so "a,,b" fetches a
        // and b only.
        for (String line : PreferenceHelper.getInstance().getString("defaultoss").split(",")) {
            if (!line.isEmpty()) {
                ((MinePresenter) presenter).fetchUrl(line);
            }
        }
    }

    /** Every line has answered: the next calls go to the line now saved, and the tab loads again. */
    public void onLineChanged() {
        // Nulling both static fields keeps the old client and Retrofit instance from being reused.
        ApiClient.client = null;
        ApiClient.retrofit = null;
        ToastUtil.show("线路已切换");
        // Reloads through the same path as pull to refresh.
        new ActionDispatcher(MINE_TAB, this).onRefresh(refreshLayout);
    }
}

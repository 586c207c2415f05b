/*
 * Shows a paged list of lottery records in a dialog 3/5 of the screen tall, in one of two layouts
 * chosen by mode. Mode 0 lists issue results through LotteryRecordAdapter and requestFirstPage.
 * Any other mode is a bottom-anchored sheet that lists bets through DiceRecordAdapter and
 * requestNextPage. Both requests go to a DetailPresenter, which answers through onRecordResult,
 * onBettingRecordResult or httpError. The records list is shared with the adapter, so results are
 * written into it in place and followed by notifyDataSetChanged.
 */
package app.lottery.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fanwe.library.view.SDRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;

import app.adapter.RecordAdapterBase;
import app.event.BalanceEvent;
import app.result.BettingRecordResult;
import app.event.CancelEvent;
import app.event.LoginEvent;
import app.event.LogoutEvent;
import app.lottery.ui.DiceRecordAdapter;
import app.lottery.ui.LotteryRecordAdapter;
import app.lottery.view.RecordView;
import app.response.RecordResult;
import app.presenter.DetailPresenter;
import app.request.LotteryBetRequest;
import app.ui.ClickListener;
import app.rx.ContentResolverQuery;
import app.widget.GridSpacingDecoration;

public final class LotteryRecordDialog extends BaseDialog implements RecordView {

    /**
     * 0 selects issue results and any other value selects betting records; it is fixed at
     * construction and read by every switch below.
     */
    public final int mode;
    public static final int defaultMode = 0;
    public RecordAdapterBase adapter;
    public SDRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int lotteryType = 1;
    public final DetailPresenter presenter = new DetailPresenter();
    public final LotteryBetRequest request = new LotteryBetRequest();
    /**
     * This is the 1-based page to request next. It advances only when a response reports has_next,
     * and RefreshListener resets it to 1.
     */
    public int page = 1;
    public final int pageSize = 10;
    /**
     * Passed to the adapter at construction; results trim and append to this final list instead of
     * replacing it.
     */
    public final ArrayList records = new ArrayList<>();
    /**
     * Holds the child dialog opened from here, if any; DismissListener sets it back to null.
     */
    public BaseDialog activeDialog;
    public final Context context;

    public LotteryRecordDialog(Context context, int lotteryType, int mode) {
        super(context);
        this.mode = mode;
        this.lotteryType = lotteryType;
        this.context = context;
        // Runs inside the constructor, so the layout, views and first request exist before show();
        // mode is assigned first because every step here reads it.
        setupWindow();
    }

    public final void setupWindow() {
        switch (mode) {
            case 0:
                presenter.attachView(this);
                setContentView(R.layout.dialog_lottery_result);
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Window attributes are read after setContentView; the height is screen height / 5
                // * 3, so a 2000 px screen gives 1200 px.
                p.height = (int) (ContentResolverQuery.getScreenHeight(context) / 5 * 3);
                getWindow().setAttributes(p);
                initViews();
            break;
            default:
                presenter.attachView(this);
                // The full-screen flag is set before setContentView. Zero decor padding and a
                // transparent background let the sheet sit flush at the bottom edge.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.setContentView(R.layout.dialog_lottery_betting_record);
                Window window = getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
                this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) (ContentResolverQuery.getScreenHeight(context) / 5 * 3);
                this.getWindow().setAttributes(lp);
                getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                initViews();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initViews() {
        switch (mode) {
            case 0:
                recyclerView = findViewById(R.id.xLotteryRecordRecyclerView);
                refreshLayout = findViewById(R.id.refreshLayout);
                findViewById(R.id.tv_betting_record).setOnClickListener(new ClickListener(3, this));

                refreshLayout.setRefreshHeader(new ClassicsHeader(context, null));
                refreshLayout.setRefreshFooter(new ClassicsFooter(context, null));

                // One listener type serves both gestures: refresh resets page to 1, and load-more
                // re-requests whatever page is current.
                refreshLayout.setOnRefreshListener(new RefreshListener(this));
                refreshLayout.setOnLoadMoreListener(new RefreshListener(this));

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new GridSpacingDecoration(1, 15, true));
                adapter = new LotteryRecordAdapter(R.layout.item_baijiale_lottery_record,0,context,records);
                recyclerView.setAdapter(adapter);
                adapter.itemClickListener = new RecordItemClickListener(this, 0);
                // Loads the first issue page as soon as the views exist, with page still 1.
                requestFirstPage();
                break;
            default:
                recyclerView = findViewById(R.id.xLotteryRecordRecyclerView);
                refreshLayout = findViewById(R.id.refreshLayout);
                gridLayoutManager = new GridLayoutManager(context, 1);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new GridSpacingDecoration(1, 15, true));
                adapter = new DiceRecordAdapter(R.layout.item_dice_lottery_record_betting,1,context,records);
                recyclerView.setAdapter(adapter);
                adapter.itemClickListener = new RecordItemClickListener(this, 1);
                refreshLayout.setRefreshHeader(new ClassicsHeader(context, null));
                refreshLayout.setRefreshFooter(new ClassicsFooter(context, null));
                refreshLayout.setOnRefreshListener(new BettingRefreshListener(this));
                refreshLayout.setOnLoadMoreListener(new BettingRefreshListener(this));
                // The betting layout starts its load through requestNextPage, which asks the
                // presenter for bet records rather than issues.
                requestNextPage();
            break;
        }

    }

    /**
     * Both request methods reuse the single request object, overwriting type, page and size on
     * each call. They differ only in the presenter call: issue records here, bet records below.
     */
    public final void requestFirstPage() {
        request.setLotteryType(lotteryType);
        request.setPage(page);
        request.setPageSize(pageSize);
        presenter.requestLotteryIssueRecord(request);
    }

    public final void requestNextPage() {
        request.setLotteryType(lotteryType);
        request.setPage(page);
        request.setPageSize(pageSize);
        presenter.requestLotteryBetRecord(request);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRecordResult(RecordResult result) {
        switch (mode) {
            case 0:
                // Both spinners stop before the code is checked, so a failed response still ends
                // the refresh or load-more animation.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (result.getCode() == 0) {
                    // Everything from the start of the current page is dropped before appending,
                    // so fetching a page again replaces it instead of duplicating it. With
                    // pageSize 10, page 2 and 14 records, indices 10 to 13 are cleared and the new
                    // items are appended.
                    if (records.size() > (page - 1) * pageSize) {
                        records.subList((page - 1) * pageSize, records.size()).clear();
                    }
                    // page advances only when more data exists. On the last page it stays put, so
                    // the next load-more fetches that page again and the trim above swaps it in
                    // place.
                    if (result.getData().isHas_next()) {
                        page++;
                    }
                    records.addAll(result.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            break;
            default:
            break;
        }
    }

    @Override
    public void onBettingRecordResult(BettingRecordResult result) {
        switch (mode) {
            case 0:
            break;
            default:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (result.getCode() == 0) {
                    // Applies the same page trimming and advancing as onRecordResult, to bet
                    // records.
                    if (records.size() > (page - 1) * pageSize) {
                        records.subList((page - 1) * pageSize, records.size()).clear();
                    }
                    if (result.getData().isHas_next()) {
                        page++;
                    }
                    records.addAll(result.getData().getData());
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void httpError(String error) {
        // Both branches only end the refresh and load-more spinners; the error text is not shown
        // anywhere.
        switch (mode) {
            default:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            break;
            case 1:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
        }

    }

    /**
     * The remaining RecordView callbacks are empty in this dialog.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel(CancelEvent event) {

    }

    @Override
    public void onLoginSuccess(LoginEvent loginSuccessEvent) {

    }

    @Override
    public void onLogout(LogoutEvent event) {

    }

    @Override
    public void onBalanceChanged(BalanceEvent balanceEvent) {

    }
}

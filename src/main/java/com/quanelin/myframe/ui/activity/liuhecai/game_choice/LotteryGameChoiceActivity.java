/*
 * Runs the screen where a player picks a play method, marks bets and types one stake, then sees
 * the bet count and total. setupListeners reads the lottery id and name from the intent, wires the
 * header, popup and buttons, and asks LotteryPresenter for the lottery data and the first page of
 * issue records. The presenter answers through the LotteryView callbacks: onLotteryDataLoaded
 * stores lotteryData, lists the methods, starts the countdown and shows the last draw, and
 * onIssueRecordResult fills the record list. onMethodSelected indexes into lotteryData, so it
 * needs a successful load first. It then swaps the bet grid and clears selectedBets, which
 * updateTotalBets prices together with selectedMethod, selectedBallType and the stake text.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.fragment.liuhecai.LiuHeCaiLotteryBetFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.CommonMultipleBallsFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.CommonOneBallFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameBothSidesFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameColorWaveFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameHeadTailNumbersFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameSpecialTwoSidesFragment;
import com.quanelin.myframe.ui.widget.LiuhecaiHeader;

import ekrlri.cvgonf.npqiyu.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.lottery.ui.LotteryChoiceAdapter;
import base.BaseActivity;
import click.ActionClickListener;
import reset.ResetPresenter;
import app.lottery.view.LotteryView;
import app.view.BaseMvpActivity;
import model.BetInfo;
import model.GameDataDTO;
import app.lottery.entity.IssueInfo;
import app.lottery.entity.MethodDataModel;
import gamechoice.GameChoiceCallback;
import base.GameChoiceFragment;
import listener.ClickDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.lottery.presenter.LotteryPresenter;
import app.request.IdRequest;
import app.request.PagedLotteryRequest;
import app.lottery.model.DataResponse;
import app.lottery.model.LotteryResponse;
import app.lottery.model.SingleDataResponse;
import support.StatusBarSetup;
import app.util2.MediaUtils;
import watcher.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.response.AccountInfoResponse;

import app.adapter.DispatchHandler;
import app.adapter.OnChildClickListener;

public class LotteryGameChoiceActivity extends BaseActivity implements LotteryView, GameChoiceCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Started in onLotteryDataLoaded with countDownMillis and cancelled in onDestroy.
     */
    public final DispatchHandler countDownTimer = new DispatchHandler(24, DEFAULT_VALUE);
    /**
     * Set only when the issue countdown is positive: seconds times 1000, so 90 becomes 90000.
     */
    public int countDownMillis;
    @BindView(R.id.itemLotteryContainer)
    RecyclerView itemLotteryContainer;
    public boolean isBusy = false;
    /**
     * Read from the intent (0 if the extra is absent). It is sent as a string id to fetchInit and
     * as the lottery id of the paged record request.
     */
    public int lotteryId = DEFAULT_VALUE;
    /**
     * getStringExtra can overwrite this with null, so the header title falls back to "".
     */
    public String lotteryName = "";
    @BindView(R.id.edtSingleBet)
    EditText edtSingleBet;
    /**
     * Null until the first successful load; onMethodSelected dereferences it without a check.
     */
    public LotteryResponse lotteryData;
    /**
     * Only four names give a nonzero count in getSelectedBallCount; the initial "" gives 0.
     */
    public String selectedBallType = "";
    @BindView(R.id.rvGameChoices)
    RecyclerView rvGameChoices;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    public Fragment currentFragment;
    @BindView(R.id.txtCountDown)
    TextView txtCountDown;
    /**
     * Raw list that updateTotalBets casts to ArrayList<BetInfo>. It is cleared on every method
     * change and by resetBets, so it only ever holds bets of selectedMethod.
     */
    public final ArrayList selectedBets = new ArrayList<>();
    @BindView(R.id.tvRecentDraw)
    TextView tvRecentDraw;
    @BindView(R.id.issueTv)
    TextView issueTv;
    public PopupWindow popupWindow = null;
    /**
     * Together with selectedGroupView, this remembers the highlighted method item so the next
     * selection can unhighlight it.
     */
    public View selectedChildView;
    public ViewGroup selectedGroupView;
    /**
     * Decides in updateTotalBets whether bets are counted one each or as combinations.
     */
    public String selectedMethod = "";
    @BindView(R.id.chooseActionRecycler)
    RecyclerView chooseActionRecycler;
    public List cachedItems = new ArrayList<>();

    @BindView(R.id.mainDim)
    View mainDim;
    @BindView(R.id.header)
    LiuhecaiHeader header;
    /**
     * Built once in setupListeners, before the record request goes out, so onIssueRecordResult
     * finds it set.
     */
    public LotteryChoiceAdapter issueRecordAdapter;
    @BindView(R.id.tvClearBetAmount)
    TextView btnClearBetAmount;
    @BindView(R.id.btnAdditionalNote)
    TextView btnAdditionalNote;
    @BindView(R.id.dialogLiuhecaiIssueRecord)
    ConstraintLayout dialogLiuhecaiIssueRecord;
    @BindView(R.id.rvIssueRecord)
    RecyclerView rvIssueRecord;
    @BindView(R.id.btnShowIssueRecord)
    View btnShowIssueRecord;
    @BindView(R.id.collapseDrawingView)
    View collapseDrawingView;
    @BindView(R.id.tvTotalBetsQuantity)
    TextView tvTotalBetsQuantity;

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which a
     * field initializer satisfies.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionCallback(this, 2));

    @Override
    public final void setupListeners() {
        StatusBarSetup.register(this);
        lotteryId = getIntent().getIntExtra("LOTTERY_ID", DEFAULT_VALUE);
        lotteryName = getIntent().getStringExtra("LOTTERY_NAME");
        // The cast on chooseActionRecycler's adapter further down expects a LotteryChoiceAdapter
        // to be attached by now.
        setupChooseAction(chooseActionRecycler, fragmentContainer, header.getimgArrow(), mainDim, LiuHeCaiLotteryBetFragment.class);
        // The action list shows in popupWindow over the dim layer; an entry's tap or any dismiss closes
        // both (MainDimDismissListener hides the dim).
        ((ViewGroup) chooseActionRecycler.getParent()).removeView(chooseActionRecycler);
        chooseActionRecycler.setVisibility(View.VISIBLE);
        // Focusable, so the popup takes key input such as back.
        popupWindow = new PopupWindow(chooseActionRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new MainDimDismissListener(this));
        LotteryChoiceAdapter actions = (LotteryChoiceAdapter) chooseActionRecycler.getAdapter();
        // The old listener is captured before it is replaced; calling actions.onItemClickListener
        // inside the lambda would call the lambda itself.
        OnChildClickListener openList = actions.onItemClickListener;
        actions.onItemClickListener = (position, view, adapter) -> {
            popupWindow.dismiss();
            openList.onChildClick(position, view, adapter);
        };
        // The dim is shown before the popup; MainDimDismissListener hides it again on any dismiss.
        header.getimgArrow().setOnClickListener(v -> {
            mainDim.setVisibility(View.VISIBLE);
            popupWindow.showAsDropDown(header);
        });

        header.setHeaderTitle(lotteryName != null ? lotteryName : "");
        header.setOnBackListener(new ActionCallback(this, 0));
        header.setMode(5);
        ActionCallback issueInfoCallback = new ActionCallback(this, 1);
        header.issueInfoView.setOnClickListener(new ActionClickListener(issueInfoCallback, 1));

        btnAdditionalNote.setOnClickListener(new ClickListener(this, 0));
        mainDim.setOnClickListener(new ClickListener(this, 1));
        btnClearBetAmount.setOnClickListener(new ClickListener(this, 2));
        btnShowIssueRecord.setOnClickListener(new ClickListener(this, 3));
        collapseDrawingView.setOnClickListener(new ClickListener(this, 4));

        edtSingleBet.addTextChangedListener(new TextWatcherAdapter(this));

        // Draws the totals line before any data arrives. With an empty stake field the total reads
        // 0.
        updateTotalBets();
        // Hidden again by onLotteryDataLoaded or onRequestError.
        showLoading();
        IdRequest request = new IdRequest();
        request.setRequestId(String.valueOf(lotteryId));
        ((LotteryPresenter) this.presenter).fetchInit(request);

        // The null check keeps an existing adapter and its rows if this runs again.
        if (issueRecordAdapter == null) {
            issueRecordAdapter = new LotteryChoiceAdapter(new ArrayList<>(), 16);
        }

        rvIssueRecord.setAdapter(issueRecordAdapter);

        // Asks for page 1 with up to 50 issue records.
        PagedLotteryRequest req = new PagedLotteryRequest();
        req.setLotteryId(lotteryId);
        req.setPageNum(1);
        req.setPageSize(50);
        ((LotteryPresenter) this.presenter).fetchIssueRecord(req);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lottery_game_choice;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callback cannot fire after the views are gone.
        countDownTimer.cancelCountdown();
    }


    /**
     * index must be the method's position in lotteryData's method list, since the game data are
     * read from that position. itemView must be a ViewGroup whose first child exists, or the cast
     * or setSelected fails.
     */
    public final void onMethodSelected(int index, View itemView, String methodName) {
        // Both are null on the first call, so there is nothing to unhighlight yet.
        if (this.selectedGroupView != null && this.selectedChildView != null) {
            this.selectedGroupView.setSelected(false);
            this.selectedChildView.setSelected(false);
        }

        ViewGroup selectedItemContainer = (ViewGroup) itemView;
        View firstChild = selectedItemContainer.getChildAt(0);
        selectedItemContainer.setSelected(true);
        firstChild.setSelected(true);

        this.selectedGroupView = selectedItemContainer;
        this.selectedChildView = firstChild;
        this.selectedMethod = methodName;

        List gameDataList = ((MethodDataModel) this.lotteryData.getData().getMethodDataModels().get(index)).getDataDTOS();
        // Bets from the previous method are dropped before the new grid appears, and the totals
        // line drops to 0 bets at once.
        this.selectedBets.clear();
        updateTotalBets();

        // Pick the bet fragment that matches the chosen play method
        Fragment betFragment = null;
        // Each method name picks a grid. For example "特码" builds CommonOneBallFragment with false,
        // while "正码" passes true. Unknown names get an empty Fragment. A null methodName would
        // throw NullPointerException at this switch.
        switch (methodName) {
            case "合肖":
            case "正肖":
            case "特肖":
            case "连尾":
            case "连肖":
            case "平特肖":
            case "平特尾数":
                betFragment = new CommonMultipleBallsFragment(gameDataList);
                break;

            case "正码":
            case "连码":
            case "正码1-6":
            case "自选不中":
                betFragment = new CommonOneBallFragment(gameDataList, true);
                break;

            case "特码":
                betFragment = new CommonOneBallFragment(gameDataList, false);
                break;

            case "色波":
                betFragment = new GameColorWaveFragment(gameDataList);
                break;

            case "头尾数":
                betFragment = new GameHeadTailNumbersFragment(gameDataList);
                break;

            case "正两面":
                betFragment = new GameBothSidesFragment(gameDataList);
                break;

            case "特两面":
                betFragment = new GameSpecialTwoSidesFragment(gameDataList);
                break;

            default:
                betFragment = new Fragment();
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(fragmentContainer.getId(), betFragment);
        // A reload at the close can come while the bet slip covers this screen (its state already
        // saved); the grid is swapped all the same, so it stays the grid of selectedMethod.
        transaction.commitAllowingStateLoss();
        // Kept so resetBets can refresh the grid that is currently shown.
        currentFragment = betFragment;
    }

    public final void setSelectedBallType(String ballType) {
        // The count for combination methods depends on the ball type, so totals are recomputed.
        selectedBallType = ballType;
        updateTotalBets();
    }

    /**
     * For methods MediaUtils.isLianXiao accepts, the distinct infos of selectedBets (duplicates
     * collapse in the HashSet) and the ball size go to MediaUtils.countCombinations. For other
     * methods every bet counts once. The total is stake times count: stake "10" with 3 bets gives
     * 30. The stake text must be a plain integer or empty, since Integer.parseInt throws
     * NumberFormatException on anything else.
     */
    public final void updateTotalBets() {
        // Get the bet amount from the edit text, defaulting to 0 if empty
        String betAmountText = edtSingleBet.getText().toString();
        int betCount;
        // Calculate total bet count based on selection type
        if (MediaUtils.isLianXiao(selectedMethod)) {
            HashSet collect = new HashSet<>();
            for (final BetInfo betInfo : (ArrayList<BetInfo>) this.selectedBets) {
                collect.add(betInfo.getInfo());
            }
            int ballSize = getSelectedBallCount();
            betCount = MediaUtils.countCombinations(collect, ballSize);
        } else {
            betCount = selectedBets.size();
        }
        String totalPrice = String.valueOf(Integer.parseInt(betAmountText.isEmpty() ? "0" : betAmountText) * betCount);
        // The count and total are drawn in the color from liuhecai_bet_info_number, and the
        // surrounding labels in #383333.
        tvTotalBetsQuantity.setText(MediaUtils.fromHtmlCompat(String.format("<font color=%s>共</font><font color=%s>%s</font><font color=%s>注  总计</font> <font color=%s>%s</font><font color=%s>元</font>", "#383333", getResources().getString(R.string.liuhecai_bet_info_number), betCount, "#383333", getResources().getString(R.string.liuhecai_bet_info_number), totalPrice, "#383333")));
    }


    /**
     * Maps 二连肖 to 五连肖 onto sizes 2 to 5; any other value, including "", gives 0.
     */
    public final int getSelectedBallCount() {
        switch (selectedBallType) {
            case "二连肖":
                return 2;
            case "三连肖":
                return 3;
            case "四连肖":
                return 4;
            case "五连肖":
                return 5;
        }
        return 0;
    }


    @Override
    public final void onRequestError(String s) {
        // Ends the loading state started in setupListeners before showing the error text.
        hideLoading();
        showToast(s);
    }

    @Override
    public final void onLotteryDataLoaded(LotteryResponse lotteryData) {
        hideLoading();
        // On failure lotteryData keeps its previous value, which is null on the first load.
        if (lotteryData.isSuccess()) {
            this.lotteryData = lotteryData;

            // Get the list of methods from the loaded data
            List methods = lotteryData.getData().getMethodDataModels();

            // Create a list of cached method names
            List methodNames = new ArrayList();
            for (int i = 0; i < methods.size(); i++) {
                methodNames.add(((MethodDataModel) methods.get(i)).getMethod());
            }

            // Create an adapter for the method selection UI
            LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(R.layout.item_game_choices, 15, methodNames);

            // Set the item click listener
            adapter.onItemClickListener = new ClickDispatcher(14, this, methodNames);
            rvGameChoices.setAdapter(adapter);

            // Set a layout manager that starts from the first method
            if (!methodNames.isEmpty()) {
                String firstMethod = (String) methodNames.get(0);
                rvGameChoices.setLayoutManager(new GameChoicesLayoutManager(this, firstMethod));
            }

            // Get the issue info from the loaded data
            IssueInfo issueInfo = this.lotteryData.getData().getIssuevo();

            // Update the issue text view
            issueTv.setText("距" + issueInfo.getIssue() + "期截止时间");

            // Get the countdown value from the issue info
            int countdown = issueInfo.getCountdown();

            // Start the countdown timer if the countdown value is greater than 0
            if (countdown > 0) {
                countDownMillis = countdown * 1000;
                CountDownCallback callback = new CountDownCallback(this, 0);
                countDownTimer.startCountdown(countDownMillis, callback);
            }

            // Update the recent draw text view
            tvRecentDraw.setText("第" + (Integer.valueOf(issueInfo.getIssue()) - 1) + "期");
            // getCodeJust is split on commas, and each piece becomes one ball in a horizontal row.
            List items = Arrays.asList(issueInfo.getCodeJust().split(","));
            LotteryChoiceAdapter ballAdapter = new LotteryChoiceAdapter(R.layout.item_liuhecai_winner_ball_bets, 18, items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            itemLotteryContainer.setLayoutManager(layoutManager);
            itemLotteryContainer.setAdapter(ballAdapter);

            // Set the winner ball descriptions
            MyApplication.zodiacNames = Arrays.asList(issueInfo.getCodeJustDesc().split(","));

            // Set the game models
            MyApplication.betInfos = ((GameDataDTO) ((MethodDataModel) lotteryData.getData().getMethodDataModels().get(6)).getDataDTOS().get(0)).getGameModels();
        } else {
            showToast(lotteryData.getMsg());
        }
    }


    @Override
    public final void onIssueRecordResult(SingleDataResponse lotteryIssuesData) {
        if (lotteryIssuesData.isSuccess()) {
            // Passes the list nested two levels down in the response to the adapter.
            issueRecordAdapter.setData(lotteryIssuesData.getData().getData());
        } else {
            showToast(lotteryIssuesData.getMsg());
        }
    }


    @Override
    public final void onStatusChanged(String orderType) {

    }

    @Override
    public final void onShowMessage(String message) {
        showToast(message);
    }

    @Override
    public final void onSecondaryMessage(String message) {

    }

    @Override
    public final void onBannerLoaded(AccountInfoResponse bannerData) {

    }

    @Override
    public final void onGameResultLoaded(DataResponse gameResult) {
    }

    /**
     * Clears the bets and totals, then makes the current grid refresh. The stake field is only
     * emptied when a grid fragment exists.
     */
    public final void resetBets() {
        selectedBets.clear();
        updateTotalBets();
        if (currentFragment != null) {
            // A method without a grid shows a plain Fragment, which has nothing to refresh.
            if (currentFragment instanceof GameChoiceFragment) {
                ((GameChoiceFragment) currentFragment).refreshData();
            }
            edtSingleBet.setText("");
        }
    }

    @Override
    public final void initPresenters() {
        BaseMvpActivity.initPresenters();
        // setupListeners casts this.presenter to LotteryPresenter, so it must be the instance made
        // here.
        this.presenter = new LotteryPresenter();
        this.resetPresenter = new ResetPresenter();
    }
}

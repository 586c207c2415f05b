/*
 * Binds many kinds of lottery-screen list rows through one RecyclerView adapter. The integer
 * viewType is fixed at construction and picks the row layout (in the two-argument constructor) and
 * how each item is drawn. convert casts each item to the type its viewType expects, then binds it
 * inline or hands it to convertText for strings, convertOdds for BetInfo odds rows or
 * convertIssueRecord for draw records. Draw-record rows call setNumberList, which splits the
 * comma-separated draw code and nests a second instance of this adapter, with viewType 9, in a
 * horizontal RecyclerView so each number shows as a ball. Several bindings read static state on
 * MyApplication (betInfos and zodiacNames) and the inherited context and dataList, and many shade
 * rows in bands computed from the adapter position.
 */
package app.lottery.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.mobsec.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.wheel.WheelWinner;

import java.util.Arrays;
import java.util.List;

import app.util2.MediaUtils;

import model.BetInfo;
import betting.BetRecord;
import app.lottery.entity.IssueInfo;

import androidx.core.content.ContextCompat;

import dice.ChipItem;

import format.AmountFormat;

import logging.AppLogger;

import model.BankCard;
import model.BannerItem;
import model.BetOrder;
import model.IssueRecord;

import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

import tabs.TabItem;

import app.rx.ContentResolverQuery;

import zodiac.NumberAdapter;

/**
 * The base adapter calls convert for each row, and the helper methods switch on viewType again. A
 * type must therefore be handled consistently both in convert and in whichever helper it delegates
 * to.
 */
public final class LotteryChoiceAdapter extends BaseQuickAdapter {
    // Selects how each item is bound (and, in most constructors, which layout is inflated)
    public final int viewType;

    /**
     * Uses the given layout as is, so the caller must pick one holding the views that viewType
     * binds.
     */
    public LotteryChoiceAdapter(int layoutResId, int viewType, List data) {
        super(data, layoutResId);
        // viewType is final, so one adapter instance binds a single kind of row for its whole
        // life.
        this.viewType = viewType;
    }

    /**
     * Binds an IssueInfo draw record: the issue number text plus a nested row of balls built from
     * its comma-separated code. Type 16 also stripes the row. Any other type, such as 25 coming
     * from convert, leaves the row background as the layout defines it.
     */
    public final void convertIssueRecord(BaseViewHolder helper, IssueInfo item) {
        switch (this.viewType) {
            case 16:
                LinearLayout lin = (LinearLayout) helper.getView(R.id.parent);
                TextView tvIssueNumber = (TextView) helper.getView(app.R.id.tvIssueNumber);
                RecyclerView rvBets = (RecyclerView) helper.getView(app.R.id.rvBets);
                tvIssueNumber.setText(item.getIssue());
                // Odd positions are clear and even ones take the first-row colour, so positions 0,
                // 2 and 4 are shaded.
                if (helper.getAbsoluteAdapterPosition() % 2 == 1) {
                    lin.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    lin.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                }
                // setNumberList installs a fresh nested adapter on every bind, so the balls always
                // come from the record just bound.
                setNumberList(rvBets, item.getCode());
                return;
            default:
                TextView tvIssueNumber2 = (TextView) helper.getView(app.R.id.tvIssueNumber);
                RecyclerView rvBets2 = (RecyclerView) helper.getView(app.R.id.rvBets);
                tvIssueNumber2.setText(item.getIssue());
                setNumberList(rvBets2, item.getCode());
                return;
        }
    }

    /**
     * The cast in each case means the list given to the constructor must hold that case's type
     * (String, WheelWinner, BetOrder, BannerItem, TabItem, BetInfo, IssueInfo, IssueRecord,
     * BankCard, ChipItem or BetRecord), or binding throws ClassCastException.
     */
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (this.viewType) {
            case 0:
                convertText(helper, (String) item);
                return;
            case 1:
                WheelWinner wheelWinner = (WheelWinner) item;
                helper.setText(app.R.id.name_player, wheelWinner.getNickName());
                int num = wheelWinner.getWinId();
                // Maps the win id to a tier label: 1 gives Supreme, 2 Greater, 3 Grand and 4
                // Major. Any other value, including 0 or 5, gives Minor.
                String name = num != 1 ? num != 2 ? num != 3 ? num != 4 ? "Minor" : "Major" : "Grand" : "Greater" : "Supreme";
                // toString is called on the prize directly, so the prize must be non-null.
                helper.setText(app.R.id.player_amount, wheelWinner.getPrize().toString());
                helper.setText(app.R.id.player_win, name);
                helper.setText(app.R.id.player_time, wheelWinner.getUpdateTime());
                return;
            case 2:
                BetOrder data = (BetOrder) item;
                int status = data.getStatus();
                TextView tvState = (TextView) helper.getView(app.R.id.zhongjiang);
                helper.setText(app.R.id.qishu, data.getIssue());
                // The cost is formatted by AmountFormat and followed by the yuan sign 元.
                helper.setText(app.R.id.money, AmountFormat.formatAmount(data.getCost()) + "元");
                // Status 0 shows awaiting draw (待开奖), 1 shows a win with its prize (中奖…元) and 2
                // shows not won (未中奖). Any other status writes nothing, so the view keeps the text
                // it already held.
                if (status == 0) {
                    tvState.setText("待开奖");
                } else if (status != 1) {
                    if (status == 2) {
                        tvState.setText("未中奖");
                    }
                } else {
                    tvState.setText("中奖" + AmountFormat.formatAmount(Double.valueOf(data.getPrize())) + "元");
                }
                return;
            case 3:
                BannerItem bannerItem = (BannerItem) item;
                // The title uses an id from the banner library's R class and the content uses the
                // mobsec R class, so the layout must contain views with both ids.
                helper.setText(com.youth.banner.R.id.title, bannerItem.getName());
                helper.setText(R.id.content, bannerItem.getDes());
                return;
            case 4:
                TabItem tabItem = (TabItem) item;
                TextView textView = (TextView) helper.itemView.findViewById(app.R.id.itemName);
                textView.setText(tabItem.title);
                // Only position 0 gets the active look here; other positions stay as inflated.
                // selectTab applies the same look to a chosen position later.
                if (helper.getAbsoluteAdapterPosition() == 0) {
                    textView.setBackgroundResource(app.R.drawable.liu_choose_active_bg);
                    textView.setTextColor(ContextCompat.getColor(context, app.R.color.white));
                    return;
                }
                return;
            case 5:
                convertText(helper, (String) item);
                return;
            case 6:
                convertText(helper, (String) item);
                return;
            case 7:
                convertText(helper, (String) item);
                return;
            case 8:
                convertText(helper, (String) item);
                return;
            case 9:
                convertText(helper, (String) item);
                return;
            case 10:
                convertOdds(helper, (BetInfo) item);
                return;
            case 11:
                convertOdds(helper, (BetInfo) item);
                return;
            case 12:
                convertOdds(helper, (BetInfo) item);
                return;
            case 13:
                convertOdds(helper, (BetInfo) item);
                return;
            case 14:
                convertOdds(helper, (BetInfo) item);
                return;
            case 15:
                convertText(helper, (String) item);
                return;
            case 16:
                convertIssueRecord(helper, (IssueInfo) item);
                return;
            case 17:
                // Same binding as the type-16 case of convertIssueRecord, but for an IssueRecord
                // item, including the even/odd row shading.
                IssueRecord info = (IssueRecord) item;
                LinearLayout lin = (LinearLayout) helper.getView(R.id.parent);
                TextView tvIssueNumber = (TextView) helper.getView(app.R.id.tvIssueNumber);
                RecyclerView rvBets = (RecyclerView) helper.getView(app.R.id.rvBets);
                tvIssueNumber.setText(info.getIssue());
                if (helper.getAbsoluteAdapterPosition() % 2 == 1) {
                    lin.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    lin.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                }
                // The nested balls are built by the type-17 branch of setNumberList, which also
                // uses viewType 9.
                setNumberList(rvBets, info.getCode());
                return;
            case 18:
                convertText(helper, (String) item);
                return;
            case 19:
                BankCard bankCard = (BankCard) item;
                TextView bankName = (TextView) helper.getView(app.R.id.bankName);
                TextView bank = (TextView) helper.getView(app.R.id.bank);
                // Logs the bank name and id under the data_gson_withdrawal tag each time a row is
                // bound.
                AppLogger.log("data_gson_withdrawal", "key: " + bankCard.getBankName() + ", value: " + bankCard.getBankId());
                bank.setText(bankCard.getBankName());
                // The second label reads 添加 (add) followed by the bank name, so a bank named X
                // shows 添加X.
                bankName.setText("添加" + bankCard.getBankName());
                return;
            case 20:
                ChipItem chipItem = (ChipItem) item;
                ImageView icon = (ImageView) helper.getView(com.youth.banner.R.id.icon);
                // The icon's parent must be a LinearLayout, because the params are cast to
                // LinearLayout.LayoutParams. Both sides are then set to 45 dp, converted to pixels
                // for the device density.
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).height = ContentResolverQuery.dpToPx(context, 45.0f);
                ((LinearLayout.LayoutParams) layoutParams).width = ContentResolverQuery.dpToPx(context, 45.0f);
                // Reassigning the params makes the view lay itself out again at the new size.
                icon.setLayoutParams(layoutParams);
                // The chip holds two image resources: the first is shown when the flag is set and
                // the second otherwise. Both are unboxed from Integer, so neither may be null.
                if (chipItem.isFlag()) {
                    icon.setImageResource((Integer) chipItem.getChip().first);
                    return;
                } else {
                    icon.setImageResource((Integer) chipItem.getChip().second);
                    return;
                }
            case 21:
                convertOdds(helper, (BetInfo) item);
                return;
            case 22:
                convertOdds(helper, (BetInfo) item);
                return;
            case 23:
                convertText(helper, (String) item);
                return;
            case 24:
                BetRecord betRecord = (BetRecord) item;
                TextView tvDrawingPeriod = (TextView) helper.getView(app.R.id.tvDrawingPeriod);
                TextView tvBetAmount = (TextView) helper.getView(app.R.id.betAmount);
                TextView tvResult = (TextView) helper.getView(app.R.id.type);
                // All three texts are set to white on every bind.
                tvDrawingPeriod.setTextColor(ContextCompat.getColor(context, app.R.color.white));
                tvBetAmount.setTextColor(ContextCompat.getColor(context, app.R.color.white));
                tvResult.setTextColor(ContextCompat.getColor(context, app.R.color.white));
                tvDrawingPeriod.setText(betRecord.getIssue());
                // %s prints the cost's own string form with no currency suffix, unlike the
                // BetOrder row.
                tvBetAmount.setText(String.format("%s", betRecord.getCost()));
                tvResult.setText(betRecord.getWinOrLoseResult());
                return;
            case 25:
                convertIssueRecord(helper, (IssueInfo) item);
                return;
            // Types with no case here, such as 26, are cast to String and end in the default of
            // convertText, which fills tv_rule.
            default:
                convertText(helper, (String) item);
                return;
        }
    }

    /**
     * Binds a String item according to viewType, writing into the views that the type's layout
     * must hold. Types 0 and 15 both fill the same tab text view.
     */
    public final void convertText(BaseViewHolder helper, String data) {
        switch (this.viewType) {
            case 0:
                ((TextView) helper.getView(app.R.id.tvTabText)).setText(data);
                return;
            case 5:
                TextView titleDrawing = (TextView) helper.getView(app.R.id.titleDrawing);
                TextView titleTime = (TextView) helper.getView(app.R.id.titleTime);
                titleTime.setText(data);
                return;
            case 6:
                ((TextView) helper.getView(app.R.id.titleGameIntro)).setText(data);
                return;
            case 7:
                TextView periodsText = (TextView) helper.getView(app.R.id.periodsText);
                TextView totalityText = (TextView) helper.getView(app.R.id.totalityText);
                TextView oddevenText = (TextView) helper.getView(app.R.id.oddevenText);
                TextView sizeText = (TextView) helper.getView(app.R.id.sizeText);
                TextView sevenColourText = (TextView) helper.getView(app.R.id.sevenColourText);
                // The same string is written into all five columns.
                periodsText.setText(data);
                totalityText.setText(data);
                oddevenText.setText(data);
                sizeText.setText(data);
                sevenColourText.setText(data);
                return;
            case 8:
                int position3 = helper.getAbsoluteAdapterPosition();
                TextView periods = (TextView) helper.getView(app.R.id.periods);
                TextView special_number = (TextView) helper.getView(app.R.id.special_number);
                TextView special_size_single_and_even = (TextView) helper.getView(app.R.id.special_size_single_and_even);
                TextView composite_size_single_and_even = (TextView) helper.getView(app.R.id.composite_size_single_and_even);
                TextView tall_size = (TextView) helper.getView(app.R.id.tall_size);
                TextView animal_sign = (TextView) helper.getView(app.R.id.animal_sign);
                TextView colour_wave = (TextView) helper.getView(app.R.id.colour_wave);
                TextView five_elements = (TextView) helper.getView(app.R.id.five_elements);
                // The label is built from the literal 30 and the adapter position, not from the
                // data. Position 5 gives 305 期 and position 12 gives 3012 期.
                periods.setText("30" + position3 + " 期");
                return;
            case 9:
                int position4 = helper.getAbsoluteAdapterPosition();
                TextView tvPlus = (TextView) helper.getView(app.R.id.tvPlus);
                TextView tvInfo = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvZodiac = (TextView) helper.getView(app.R.id.tvZodiac);
                tvInfo.setText(data);
                // betInfos is a static list on MyApplication; when it is null the zodiac text is
                // not set.
                List<BetInfo> betInfos = MyApplication.betInfos;
                if (betInfos != null) {
                    // Show the zodiac whose codes contain this number
                    for (BetInfo betInfo : betInfos) {
                        // There is no break, so when several entries list the number the last
                        // match wins. With no match, the zodiac view keeps its existing text.
                        for (String it : betInfo.getShengXiaoCodes()) {
                            if (it.equals(data)) {
                                tvZodiac.setText(betInfo.getInfo());
                            }
                        }
                    }
                }
                // MediaUtils chooses the ball background from the number string.
                MediaUtils.setBallBackground(tvInfo, data);
                // The plus sign appears only on the last item of a list with at least two items.
                // With seven numbers, position 6 gives 6 + 1 == 7, so it shows; a single-number
                // list never shows it, and nothing here hides it again.
                if (position4 + 1 == dataList.size() && dataList.size() > 1) {
                    tvPlus.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 15:
                ((TextView) helper.getView(app.R.id.tvTabText)).setText(data);
                return;
            case 18:
                int position5 = helper.getAbsoluteAdapterPosition();
                TextView tvPlus2 = (TextView) helper.getView(app.R.id.tvPlus);
                TextView tvInfo2 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvZodiac2 = (TextView) helper.getView(app.R.id.tvZodiac);
                tvInfo2.setText(data);
                // zodiacNames is read by adapter position. When it is non-empty it must hold at
                // least as many names as this list has items, so seven items need indexes 0 to 6.
                if (!MyApplication.zodiacNames.isEmpty()) {
                    tvZodiac2.setText((CharSequence) MyApplication.zodiacNames.get(helper.getAbsoluteAdapterPosition()));
                }
                MediaUtils.setBallBackground(tvInfo2, data);
                // Unlike type 9, the plus shows on the last item even when the list holds only one
                // number.
                if (position5 + 1 == dataList.size()) {
                    tvPlus2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 23:
                ((TextView) helper.getView(app.R.id.tvGameRules)).setText(MediaUtils.fromHtmlCompat(data));
                return;
            default:
                helper.setText(app.R.id.tv_rule, data);
                return;
        }
    }

    /**
     * Gives the tab at this position the active background and white text that convert applies to
     * position 0. It only adds the look and does not clear it from other tabs. A null view from
     * getTabView is skipped.
     */
    public final void selectTab(int position) {
        TextView tabView = (TextView) getTabView(position);
        if (tabView != null) {
            tabView.setBackgroundResource(app.R.drawable.liu_choose_active_bg);
            tabView.setTextColor(ContextCompat.getColor(context, app.R.color.white));
        }
    }

    /**
     * Binds a BetInfo odds row. Every type writes the info and odds text, then the types differ in
     * colouring, nested balls or row shading.
     */
    public final void convertOdds(BaseViewHolder helper, BetInfo data) {
        switch (this.viewType) {
            case 10:
                ConstraintLayout con = (ConstraintLayout) helper.getView(R.id.parent);
                TextView tvInfo = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds = (TextView) helper.getView(app.R.id.tvOdds);
                tvInfo.setText(data.getInfo());
                tvOdds.setText(data.getOdds());
                // Tint the number with its ball colour
                String ballColor = MediaUtils.getBallColor(data.getInfo());
                // Switching on a String throws on null, so getBallColor must return a value. Any
                // name other than red, blue or green leaves the text colour unchanged.
                switch (ballColor) {
                    case "red":
                        tvInfo.setTextColor(ContextCompat.getColor(context, app.R.color.liuhecai_red));
                        break;
                    case "blue":
                        tvInfo.setTextColor(ContextCompat.getColor(context, app.R.color.liuhecai_blue));
                        break;
                    case "green":
                        tvInfo.setTextColor(ContextCompat.getColor(context, app.R.color.liuhecai_green));
                        break;
                    default:
                        break;
                }
                // Rows alternate one by one: position 0 is shaded, 1 is clear and 2 is shaded.
                if (helper.getAbsoluteAdapterPosition() % 2 == 1) {
                    con.setBackgroundColor(Color.TRANSPARENT);
                    return;
                } else {
                    con.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                    return;
                }
            case 11:
                ConstraintLayout con2 = (ConstraintLayout) helper.getView(R.id.parent);
                TextView tvInfo2 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds2 = (TextView) helper.getView(app.R.id.tvOdds);
                tvInfo2.setText(data.getInfo());
                tvOdds2.setText(data.getOdds());
                // Shading changes every three items. Positions 0–2 divide to 0 and are shaded, 3–5
                // divide to 1 and are clear, and 6–8 are shaded again.
                if (helper.getAbsoluteAdapterPosition() / 3 % 2 == 1) {
                    con2.setBackgroundColor(Color.TRANSPARENT);
                    return;
                } else {
                    con2.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                    return;
                }
            case 12:
                ConstraintLayout con3 = (ConstraintLayout) helper.getView(R.id.parent);
                RecyclerView rvBets = (RecyclerView) helper.getView(app.R.id.recyclerView);
                TextView tvInfo3 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds3 = (TextView) helper.getView(app.R.id.tvOdds);
                tvInfo3.setText(data.getInfo());
                tvOdds3.setText(data.getOdds());
                // Each bind builds a new NumberAdapter from the item's zodiac codes and shows them
                // in a horizontal row inside this item.
                NumberAdapter adapter = new NumberAdapter(data.getShengXiaoCodes());
                rvBets.setLayoutManager(new LinearLayoutManager(rvBets.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvBets.setAdapter(adapter);
                if (helper.getAbsoluteAdapterPosition() % 2 == 1) {
                    con3.setBackgroundColor(Color.TRANSPARENT);
                    return;
                } else {
                    con3.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                    return;
                }
            case 13:
                ConstraintLayout con4 = (ConstraintLayout) helper.getView(R.id.parent);
                TextView tvInfo4 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds4 = (TextView) helper.getView(app.R.id.tvOdds);
                TextView tvOdds22 = (TextView) helper.getView(app.R.id.tvOdds2);
                tvInfo4.setText(data.getInfo());
                tvOdds4.setText(data.getOdds());
                if (tvOdds4.getText().toString().isEmpty()) {
                    // An empty odds string removes the view from the row.
                    tvOdds4.setVisibility(View.GONE);
                } else {
                    // A recycled row may come from one without odds
                    tvOdds4.setVisibility(View.VISIBLE);
                }
                // tvOdds2 is not written in this method. It is hidden when the text it already
                // holds is empty, and no branch here makes it visible again.
                if (tvOdds22.getText().toString().isEmpty()) {
                    tvOdds22.setVisibility(View.GONE);
                }
                // Paints the ball background for the number in the info text.
                MediaUtils.setBallBackground(tvInfo4, data.getInfo());
                // Uses the same three-item bands as type 11.
                if (helper.getAbsoluteAdapterPosition() / 3 % 2 == 1) {
                    con4.setBackgroundColor(Color.TRANSPARENT);
                    return;
                } else {
                    con4.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                    return;
                }
            case 14:
                ConstraintLayout con5 = (ConstraintLayout) helper.getView(R.id.parent);
                TextView tvInfo5 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds5 = (TextView) helper.getView(app.R.id.tvOdds);
                tvInfo5.setText(data.getInfo());
                tvOdds5.setText(data.getOdds());
                // Shading changes every two items: positions 0 and 1 are shaded, 2 and 3 are
                // clear, and 4 and 5 are shaded.
                if (helper.getAbsoluteAdapterPosition() / 2 % 2 == 1) {
                    con5.setBackgroundColor(Color.TRANSPARENT);
                    return;
                } else {
                    con5.setBackgroundColor(ContextCompat.getColor(context, app.R.color.liuhecai_game_1st_row_bg));
                    return;
                }
            case 21:
                RelativeLayout par = (RelativeLayout) helper.getView(app.R.id.parentCode);
                TextView tvInfo6 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds6 = (TextView) helper.getView(app.R.id.tvOdds);
                // Clears the selected state on each bind, so a recycled row does not carry over
                // another row's selection.
                par.setSelected(false);
                tvInfo6.setText(data.getInfo());
                tvOdds6.setText(data.getOdds());
                return;
            default:
                RelativeLayout par2 = (RelativeLayout) helper.getView(app.R.id.parentCode);
                TextView tvInfo7 = (TextView) helper.getView(app.R.id.tvInfo);
                TextView tvOdds7 = (TextView) helper.getView(app.R.id.tvOdds);
                par2.setSelected(false);
                tvInfo7.setText(data.getInfo());
                tvOdds7.setText(data.getOdds());
                // Any other type, 22 from convert, also paints the ball background, which type 21
                // does not.
                MediaUtils.setBallBackground(tvInfo7, data.getInfo());
                return;
        }
    }

    /**
     * Fills rvBets with the numbers of a comma-separated code through a nested adapter of type 9;
     * the three branches do the same thing. For "03,17,42" the list holds three strings, each
     * bound as a ball. An empty code still splits into one empty item, and a null code throws at
     * split.
     */
    public final void setNumberList(RecyclerView rvBets, String item) {
        LotteryChoiceAdapter adapter;
        switch (this.viewType) {
            case 16:
                // Arrays.asList returns a fixed-size list backed by the split array.
                List numbers = Arrays.asList(item.split(","));
                // The two-argument constructor gives type 9 the ball-bets layout, and convertText
                // type 9 binds each number with its zodiac.
                adapter = new LotteryChoiceAdapter(numbers, 9);
                // The layout manager is horizontal and not reversed, so the numbers read left to
                // right in code order.
                rvBets.setLayoutManager(new LinearLayoutManager(rvBets.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvBets.setAdapter(adapter);
                return;
            case 17:
                List numbers2 = Arrays.asList(item.split(","));
                adapter = new LotteryChoiceAdapter(numbers2, 9);
                rvBets.setLayoutManager(new LinearLayoutManager(rvBets.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvBets.setAdapter(adapter);
                return;
            default:
                List numbers3 = Arrays.asList(item.split(","));
                adapter = new LotteryChoiceAdapter(numbers3, 9);
                rvBets.setLayoutManager(new LinearLayoutManager(rvBets.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvBets.setAdapter(adapter);
                return;
        }
    }

    // The third argument is not used; the layout is always the no-ball choice item
    public LotteryChoiceAdapter(List data, int viewType, int flags) {
        super(data, app.R.layout.item_liuhecai_game_choice_no_ball);
        this.viewType = viewType;
    }

    /**
     * Picks the layout from viewType; every type not listed, including 9 and 18, uses the
     * ball-bets layout.
     */
    public LotteryChoiceAdapter(List data, int viewType) {
        // Types without their own entry here, such as 0, 9, 10 or 18, get the ball-bets layout. A
        // different layout for them comes only from the other two constructors.
        super(data, viewType == 12 ? app.R.layout.item_liuhecai_common_multiple_balls
                : viewType == 13 ? app.R.layout.item_liuhecai_one_ball
                : viewType == 16 ? app.R.layout.item_liuhecai_issue_record
                : viewType == 17 ? app.R.layout.item_liuhecai_new_lottery_record
                : viewType == 20 ? app.R.layout.item_dice_lottery
                : viewType == 21 ? app.R.layout.item_common_mark_six_no_ball
                : viewType == 22 ? app.R.layout.item_common_mark_six_one_ball
                : viewType == 23 ? app.R.layout.item_game_rules
                : viewType == 24 ? app.R.layout.item_liuhecai_bet_record
                : viewType == 25 ? app.R.layout.item_mark_six_dialog_issue_record
                : app.R.layout.item_liuhecai_ball_bets);
        this.viewType = viewType;
    }
}

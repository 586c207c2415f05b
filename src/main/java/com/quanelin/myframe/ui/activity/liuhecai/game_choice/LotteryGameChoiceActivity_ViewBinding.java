/*
 * Looks up each view the activity uses in the given root view by id, casts it where the field type
 * needs that, and stores it in the activity's field. unbind nulls those fields again, and a second
 * unbind throws.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.ViewFinder;

import com.quanelin.myframe.ui.widget.LiuhecaiHeader;

import ekrlri.cvgonf.npqiyu.R;

public class LotteryGameChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null until unbind runs.
     */
    public LotteryGameChoiceActivity target;

    public LotteryGameChoiceActivity_ViewBinding(LotteryGameChoiceActivity activity, View view) {
        this.target = activity;
        // Fields typed View need no cast, so only findRequiredView is used for them.
        activity.mainDim = ViewFinder.findRequiredView(R.id.mainDim, view, "field 'mainDim'");
        // castRequiredView checks the found view against the field's class. The quoted text names
        // the field in the error for a missing or mismatched view.
        activity.header = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.header, view, "field 'header'"), R.id.header, "field 'header'", LiuhecaiHeader.class);
        activity.rvGameChoices = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.rvGameChoices, view, "field 'rvGameChoices'"), R.id.rvGameChoices, "field 'rvGameChoices'", RecyclerView.class);
        activity.fragmentContainer = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.fragmentContainer, view, "field 'fragmentContainer'"), R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
        activity.btnAdditionalNote = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.btnAdditionalNote, view, "field 'btnAdditionalNote'"), R.id.btnAdditionalNote, "field 'btnAdditionalNote'", TextView.class);
        activity.edtSingleBet = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.edtSingleBet, view, "field 'edtSingleBet'"), R.id.edtSingleBet, "field 'edtSingleBet'", EditText.class);
        // The field name and the id differ here: btnClearBetAmount is bound to
        // R.id.tvClearBetAmount.
        activity.btnClearBetAmount = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.tvClearBetAmount, view, "field 'btnClearBetAmount'"), R.id.tvClearBetAmount, "field 'btnClearBetAmount'", TextView.class);
        activity.issueTv = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.issueTv, view, "field 'issueTv'"), R.id.issueTv, "field 'issueTv'", TextView.class);
        activity.txtCountDown = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.txtCountDown, view, "field 'txtCountDown'"), R.id.txtCountDown, "field 'txtCountDown'", TextView.class);
        activity.tvRecentDraw = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.tvRecentDraw, view, "field 'tvRecentDraw'"), R.id.tvRecentDraw, "field 'tvRecentDraw'", TextView.class);
        activity.chooseActionRecycler = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.chooseActionRecycler, view, "field 'chooseActionRecycler'"), R.id.chooseActionRecycler, "field 'chooseActionRecycler'", RecyclerView.class);
        activity.itemLotteryContainer = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.itemLotteryContainer, view, "field 'itemLotteryContainer'"), R.id.itemLotteryContainer, "field 'itemLotteryContainer'", RecyclerView.class);
        activity.dialogLiuhecaiIssueRecord = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.dialogLiuhecaiIssueRecord, view, "field 'dialogLiuhecaiIssueRecord'"), R.id.dialogLiuhecaiIssueRecord, "field 'dialogLiuhecaiIssueRecord'", ConstraintLayout.class);
        activity.rvIssueRecord = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.rvIssueRecord, view, "field 'rvIssueRecord'"), R.id.rvIssueRecord, "field 'rvIssueRecord'", RecyclerView.class);
        activity.btnShowIssueRecord = ViewFinder.findRequiredView(R.id.btnShowIssueRecord, view, "field 'btnShowIssueRecord'");
        activity.collapseDrawingView = ViewFinder.findRequiredView(R.id.collapseDrawingView, view, "field 'collapseDrawingView'");
        activity.tvTotalBetsQuantity = ViewFinder.castRequiredView(ViewFinder.findRequiredView(R.id.tvTotalBetsQuantity, view, "field 'tvTotalBetsQuantity'"), R.id.tvTotalBetsQuantity, "field 'tvTotalBetsQuantity'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        LotteryGameChoiceActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind reach the exception below.
            this.target = null;
            target.mainDim = null;
            target.header = null;
            target.rvGameChoices = null;
            target.fragmentContainer = null;
            target.btnAdditionalNote = null;
            target.edtSingleBet = null;
            target.btnClearBetAmount = null;
            target.issueTv = null;
            target.txtCountDown = null;
            target.tvRecentDraw = null;
            target.chooseActionRecycler = null;
            target.itemLotteryContainer = null;
            target.dialogLiuhecaiIssueRecord = null;
            target.rvIssueRecord = null;
            target.btnShowIssueRecord = null;
            target.collapseDrawingView = null;
            target.tvTotalBetsQuantity = null;
            return;
        }
        // Reached only when unbind runs after the fields were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

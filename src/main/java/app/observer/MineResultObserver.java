/*
 * Routes the results of many screens' requests to their views, chosen by the type set at
 * construction: 0 bank card, 1 message notice, 2 personal report, 3 safe detail, 4 and 5 safe in
 * and safe out, 6 VIP detail, 7 withdrawal details, 8 and 10 online and offline recharge, 9
 * person, 11 turntable detail, and any other value turntable-my. Both callbacks switch on type,
 * cast the stored presenter to the class that type expects, and reach the view through that
 * presenter's static accessors. A presenter of the wrong class makes the cast throw
 * ClassCastException.
 */
package app.observer;

import app.bean.MessageNoticeResponse;
import app.bean.PersonResponse;
import app.bean.PersonalReportResponse;
import app.response.RechargeResponse;
import app.bean.SafeDetailResponse;
import app.bean.SafeResponse;
import app.bean.VipDetailResponse;
import app.bean.WithdrawalDetailsResponse;
import app.bean.BankCardResponse;
import app.contract.BankCardView;
import app.net.BaseObserver;
import app.payment.PersonPresenter;
import app.payment.TokenPresenter;
import app.payment.UnlineRechargePresenter;
import app.turntable.TurntableResponse;
import app.wheel.TurntableDetailPresenter;
import app.wheel.TurntableMyPresenter;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.fragment.mine.MessageNoticeFragment;
import com.quanelin.myframe.ui.fragment.mine.PersonalReportFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;

public final class MineResultObserver extends BaseObserver {
    /* selects which presenter and view this observer serves */
    public final int type;
    /**
     * Held as the base type and cast in each branch; that cast is what ties a type value to one
     * presenter class.
     */
    public final CheckPresenter presenter;

    /**
     * Called from onSuccess for types 8 and 10. Type 8 goes to the online recharge fragment
     * through TokenPresenter, and the default branch, reached here only by 10, goes to the offline
     * one through UnlineRechargePresenter.
     */
    public final void dispatchRecharge(RechargeResponse rechargeResponse) {
        // Both fields are final, so the switch sees the values set at construction.
        int i = this.type;
        CheckPresenter checkPresenter = this.presenter;
        switch (i) {
            case 8:
                TokenPresenter tokenPresenter = (TokenPresenter) checkPresenter;
                // When the accessor returns null, the response is dropped without error.
                if (TokenPresenter.viewToCheckOnSuccess(tokenPresenter) != null) {
                    ((OnlineRechargeFragment) TokenPresenter.viewOnSuccess(tokenPresenter)).showData(rechargeResponse);
                    return;
                }
                return;
            default:
                UnlineRechargePresenter unlineRechargePresenter = (UnlineRechargePresenter) checkPresenter;
                if (UnlineRechargePresenter.viewForSuccessCheck(unlineRechargePresenter) != null) {
                    ((UnlineRechargeFragment) UnlineRechargePresenter.viewForSuccess(unlineRechargePresenter)).showData(rechargeResponse);
                    return;
                }
                return;
        }
    }

    /**
     * Called from onSuccess for types 4 and 5, which both carry a SafeResponse. Type 4 feeds
     * SafeIntoFragment, and the default branch, reached here only by 5, feeds SafeOutFragment.
     */
    public final void dispatchSafe(SafeResponse safeResponse) {
        int i = this.type;
        CheckPresenter checkPresenter = this.presenter;
        switch (i) {
            case 4:
                SafeIntoPresenter safeIntoPresenter = (SafeIntoPresenter) checkPresenter;
                if (SafeIntoPresenter.viewForSuccessCheck(safeIntoPresenter) != null) {
                    ((SafeIntoFragment) SafeIntoPresenter.viewForSuccess(safeIntoPresenter)).showData(safeResponse);
                    return;
                }
                return;
            default:
                ((SafeOutFragment) SafeOutPresenter.viewForSuccess((SafeOutPresenter) checkPresenter)).showData(safeResponse);
                return;
        }
    }

    /**
     * Called from onSuccess for 11 and for its default case. Type 11 shows the detail screen and
     * every other value shows TurntableMyFragment, each only when the accessor returns a non-null
     * view.
     */
    public final void dispatchTurntable(TurntableResponse turntableResponse) {
        int i = this.type;
        CheckPresenter checkPresenter = this.presenter;
        switch (i) {
            case 11:
                TurntableDetailPresenter turntableDetailPresenter = (TurntableDetailPresenter) checkPresenter;
                if (TurntableDetailPresenter.viewForSuccessCheck(turntableDetailPresenter) != null) {
                    ((TurntableDetailFragment) TurntableDetailPresenter.viewForSuccess(turntableDetailPresenter)).showData(turntableResponse);
                    return;
                }
                return;
            default:
                // Reached for any type outside 0 to 11, negative values included, so the presenter
                // must then be a TurntableMyPresenter.
                TurntableMyPresenter turntableMyPresenter = (TurntableMyPresenter) checkPresenter;
                if (TurntableMyPresenter.viewForSuccessCheck(turntableMyPresenter) != null) {
                    ((TurntableMyFragment) TurntableMyPresenter.viewForSuccess(turntableMyPresenter)).showData(turntableResponse);
                    return;
                }
                return;
        }
    }

    /**
     * Only type 0 passes the message str on, to BankCardView.httpError; the other branches end the
     * loading state or make no view call. No branch uses the throwable.
     */
    @Override
    public final void onFailure(Throwable th, String str) {
        int i = this.type;
        CheckPresenter checkPresenter = this.presenter;
        switch (i) {
            case 0:
                BankCardPresenter bankCardPresenter = (BankCardPresenter) checkPresenter;
                if (BankCardPresenter.viewForFailureCheck(bankCardPresenter) != null) {
                    ((BankCardView) BankCardPresenter.viewForFailure(bankCardPresenter)).httpError(str);
                    return;
                }
                return;
            // Types 1, 4, 5, 6 and 9 end the fragment's loading state on failure and show nothing
            // else.
            case 1:
                ((MessageNoticeFragment) MessageNoticePresenter.viewForFailure((MessageNoticePresenter) checkPresenter)).dismissLoading();
                return;
            // Types 2, 3, 7, 8, 10, 11 and the default only read their view and call no fragment
            // method on failure, so the screen keeps its current state.
            case 2:
                PersonalReportPresenter.viewForFailure((PersonalReportPresenter) checkPresenter).getClass();
                return;
            case 3:
                SafeDetailHolder safeDetailHolder = (SafeDetailHolder) checkPresenter;
                if (SafeDetailHolder.viewForFailureCheck(safeDetailHolder) != null) {
                    SafeDetailHolder.viewForFailure(safeDetailHolder).getClass();
                    return;
                }
                return;
            case 4:
                SafeIntoPresenter safeIntoPresenter = (SafeIntoPresenter) checkPresenter;
                if (SafeIntoPresenter.viewForFailureCheck(safeIntoPresenter) != null) {
                    ((SafeIntoFragment) SafeIntoPresenter.viewForFailure(safeIntoPresenter)).dismissLoading();
                    return;
                }
                return;
            case 5:
                ((SafeOutFragment) SafeOutPresenter.viewForFailure((SafeOutPresenter) checkPresenter)).dismissLoading();
                return;
            case 6:
                VipDetailPresenter vipDetailPresenter = (VipDetailPresenter) checkPresenter;
                if (VipDetailPresenter.viewForFailureCheck(vipDetailPresenter) != null) {
                    ((VipDetailFragment) VipDetailPresenter.viewForFailure(vipDetailPresenter)).dismissLoading();
                    return;
                }
                return;
            case 7:
                WithdrawalDetailsPresenter withdrawalDetailsPresenter = (WithdrawalDetailsPresenter) checkPresenter;
                if (WithdrawalDetailsPresenter.viewForFailureCheck(withdrawalDetailsPresenter) != null) {
                    WithdrawalDetailsPresenter.viewForFailure(withdrawalDetailsPresenter).getClass();
                    return;
                }
                return;
            case 8:
                TokenPresenter tokenPresenter = (TokenPresenter) checkPresenter;
                if (TokenPresenter.viewToCheckOnFailure(tokenPresenter) != null) {
                    TokenPresenter.viewOnFailure(tokenPresenter).getClass();
                    return;
                }
                return;
            case 9:
                ((PersonFragment) PersonPresenter.viewForFailure((PersonPresenter) checkPresenter)).dismissLoading();
                return;
            case 10:
                UnlineRechargePresenter unlineRechargePresenter = (UnlineRechargePresenter) checkPresenter;
                if (UnlineRechargePresenter.viewForFailureCheck(unlineRechargePresenter) != null) {
                    UnlineRechargePresenter.viewForFailure(unlineRechargePresenter).getClass();
                    return;
                }
                return;
            case 11:
                TurntableDetailPresenter turntableDetailPresenter = (TurntableDetailPresenter) checkPresenter;
                if (TurntableDetailPresenter.viewForFailureCheck(turntableDetailPresenter) != null) {
                    TurntableDetailPresenter.viewForFailure(turntableDetailPresenter).getClass();
                    return;
                }
                return;
            default:
                TurntableMyPresenter turntableMyPresenter = (TurntableMyPresenter) checkPresenter;
                if (TurntableMyPresenter.viewForFailureCheck(turntableMyPresenter) != null) {
                    TurntableMyPresenter.viewForFailure(turntableMyPresenter).getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Each branch casts obj to the response class its request returns before touching the view.
     * Types 4, 5, 8, 10, 11 and the default delegate to helpers that re-read type to choose
     * between the two screens sharing a response class.
     */
    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        CheckPresenter checkPresenter = this.presenter;
        switch (i) {
            case 0:
                // The bank-card result goes to the BankCardView interface rather than a fragment
                // class, so any view implementing it can receive it.
                BankCardResponse bankCardResponse = (BankCardResponse) obj;
                BankCardPresenter bankCardPresenter = (BankCardPresenter) checkPresenter;
                if (BankCardPresenter.viewForSuccessCheck(bankCardPresenter) != null) {
                    ((BankCardView) BankCardPresenter.viewForSuccess(bankCardPresenter)).showBankCards(bankCardResponse);
                    return;
                }
                return;
            case 1:
                MessageNoticeResponse messageNoticeResponse = (MessageNoticeResponse) obj;
                ((MessageNoticeFragment) MessageNoticePresenter.viewForSuccess((MessageNoticePresenter) checkPresenter)).showData(messageNoticeResponse);
                return;
            case 2:
                PersonalReportResponse personalReportResponse = (PersonalReportResponse) obj;
                ((PersonalReportFragment) PersonalReportPresenter.viewForSuccess((PersonalReportPresenter) checkPresenter)).showData(personalReportResponse);
                return;
            // Type 3 expects a SafeDetailHolder as the presenter, not SafeDetailPresenter, which
            // sends its own request to a SafeWatcher.
            case 3:
                SafeDetailResponse safeDetailResponse = (SafeDetailResponse) obj;
                SafeDetailHolder safeDetailHolder = (SafeDetailHolder) checkPresenter;
                if (SafeDetailHolder.viewForSuccessCheck(safeDetailHolder) != null) {
                    ((SafeDetailFragment) SafeDetailHolder.viewForSuccess(safeDetailHolder)).showData(safeDetailResponse);
                    return;
                }
                return;
            case 4:
                // dispatchSafe re-reads this.type and picks SafeIntoFragment here; case 5 below
                // reaches SafeOutFragment the same way.
                dispatchSafe((SafeResponse) obj);
                return;
            case 5:
                dispatchSafe((SafeResponse) obj);
                return;
            case 6:
                VipDetailResponse vipDetailResponse = (VipDetailResponse) obj;
                VipDetailPresenter vipDetailPresenter = (VipDetailPresenter) checkPresenter;
                if (VipDetailPresenter.viewForSuccessCheck(vipDetailPresenter) != null) {
                    ((VipDetailFragment) VipDetailPresenter.viewForSuccess(vipDetailPresenter)).showData(vipDetailResponse);
                    return;
                }
                return;
            case 7:
                WithdrawalDetailsResponse withdrawalDetailsResponse = (WithdrawalDetailsResponse) obj;
                WithdrawalDetailsPresenter withdrawalDetailsPresenter = (WithdrawalDetailsPresenter) checkPresenter;
                if (WithdrawalDetailsPresenter.viewForSuccessCheck(withdrawalDetailsPresenter) != null) {
                    ((WithdrawalDetailsFragment) WithdrawalDetailsPresenter.viewForSuccess(withdrawalDetailsPresenter)).showData(withdrawalDetailsResponse);
                    return;
                }
                return;
            case 8:
                // dispatchRecharge picks the online fragment for 8; case 10 below gets the offline
                // one.
                dispatchRecharge((RechargeResponse) obj);
                return;
            case 9:
                // The PersonResponse goes straight to PersonFragment without a helper, because no
                // other type here shares that response class.
                PersonResponse personResponse = (PersonResponse) obj;
                ((PersonFragment) PersonPresenter.viewForSuccess((PersonPresenter) checkPresenter)).showData(personResponse);
                return;
            case 10:
                dispatchRecharge((RechargeResponse) obj);
                return;
            case 11:
                // Both 11 and the default enter dispatchTurntable; for example, type 12 lands in
                // its default branch and updates TurntableMyFragment.
                dispatchTurntable((TurntableResponse) obj);
                return;
            default:
                dispatchTurntable((TurntableResponse) obj);
                return;
        }
    }

    /**
     * The type is fixed for the observer's life, so one instance serves one kind of request;
     * BankCardPresenter passes 0 and PersonalReportPresenter passes 2.
     */
    public MineResultObserver(CheckPresenter checkPresenter, int i) {
        super();
        this.type = i;
        this.presenter = checkPresenter;
    }
}

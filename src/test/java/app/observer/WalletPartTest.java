package app.observer;

import static org.junit.Assert.assertSame;

import app.bean.SafeResponse;
import app.payment.TokenPresenter;
import app.response.RechargeResponse;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MineResultObserver: the type picks the presenter and the page a reply goes to (J-57, safe box pages). */
@RunWith(RobolectricTestRunner.class)
public class WalletPartTest {

    @Test
    public void rechargeLogReachesOnlineRechargePage() {
        TokenPresenter presenter = new TokenPresenter();
        OnlineRechargeFragment page = new OnlineRechargeFragment();
        presenter.attachView(page);
        RechargeResponse reply = new RechargeResponse();
        new MineResultObserver(presenter, 8).onSuccess(reply);
        assertSame(reply, page.data);
    }

    @Test
    public void safeRepliesGoToDepositOrWithdrawalPage() {
        SafeIntoPresenter into = new SafeIntoPresenter();
        SafeIntoFragment intoPage = new SafeIntoFragment();
        into.attachView(intoPage);
        SafeOutPresenter out = new SafeOutPresenter();
        SafeOutFragment outPage = new SafeOutFragment();
        out.attachView(outPage);
        SafeResponse reply = new SafeResponse();
        new MineResultObserver(into, 4).onSuccess(reply);
        new MineResultObserver(out, 5).onSuccess(reply);
        assertSame(reply, intoPage.data);
        assertSame(reply, outPage.data);
        // once the deposit page is detached, a later reply is dropped
        into.detachView();
        new MineResultObserver(into, 4).onSuccess(new SafeResponse());
        assertSame(reply, intoPage.data);
    }
}

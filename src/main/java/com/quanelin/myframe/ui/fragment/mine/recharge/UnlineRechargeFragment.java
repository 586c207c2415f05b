package com.quanelin.myframe.ui.fragment.mine.recharge;

/** Offline (USDT, bank transfer) recharge records list: refresh (MultiHolder default kind) and load more (Dispatcher default). */
public class UnlineRechargeFragment extends OnlineRechargeFragment {

    @Override
    public int recordType() {
        return 2;
    }
}

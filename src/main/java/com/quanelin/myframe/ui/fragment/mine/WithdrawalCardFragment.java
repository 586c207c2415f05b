package com.quanelin.myframe.ui.fragment.mine;

import java.util.ArrayList;

import app.generated.resources.R;
import app.observer.WithdrawalCardPresenter;
import app.response.BindCardListResponse;
import app.view.BaseMvpFragment;

/** Bound withdrawal cards page: the banks that can be added (names and ids, same order) and the loaded cards. */
public class WithdrawalCardFragment extends BaseMvpFragment<WithdrawalCardPresenter> {
    public ArrayList bankKeys = new ArrayList();
    public ArrayList bankIds = new ArrayList();
    public BindCardListResponse data;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_fragment_empty;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    public void showData(BindCardListResponse data) {
        this.data = data;
    }
}

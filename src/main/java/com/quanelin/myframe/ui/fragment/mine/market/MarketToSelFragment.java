package com.quanelin.myframe.ui.fragment.mine.market;

import app.generated.resources.R;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;

/** Market sell page (FragmentClickListener calls onClick). */
public class MarketToSelFragment extends BaseMvpFragment<CheckPresenter> {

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

    public void onClick() {
    }
}

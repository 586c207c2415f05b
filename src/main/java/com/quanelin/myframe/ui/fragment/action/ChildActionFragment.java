/*
 * Builds one tab per kind from the server's answer. initViews requests the kinds through types.
 * showTypes then adds a radio button and a page made by page for each kind, in the same order,
 * installs TabCheckListener with kind(), and checks the first tab. switchFragment hides the
 * current page and either shows the next one or adds it to frameLayout, so pages keep their state
 * while switching. TaskActionFragment changes only types, page and kind.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import io.reactivex.Observable;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.recharge.TabCheckListener;
import app.response.ActivityTypesResponse;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** Activities page: one tab per activity kind, each a ChessDiscountFragment (TabCheckListener kind 1 switches them). */
public class ChildActionFragment extends BaseMvpFragment<CheckPresenter> implements ContentSink {
    public static int tabType;
    /**
     * Pages in tab order; the page at index i belongs to the i-th radio button.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;
    public RadioGroup tabs;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_action;
    }

    @Override
    public void initData() {
    }

    /** The kinds asked and the page of one kind; TaskActionFragment asks the tasks. */
    public Observable types(ApiService api) {
        return api.getActivityTypes();
    }

    public Fragment page(String id) {
        return ChessDiscountFragment.of(new ChessDiscountFragment(), id);
    }

    public int kind() {
        return 1;
    }

    @Override
    public void initViews() {
        tabs = rootView.findViewById(R.id.rg_tabs);
        InstrumentationFormat.bindLifecycle(this, types(ApiClient.getRetrofit().create(ApiService.class))
                .compose(ContentResolverQuery.transformer)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                showTypes((ActivityTypesResponse) o);
            }

            @Override
            public void onFailure(Throwable e, String desc) {
            }
        });
    }

    public void showTypes(ActivityTypesResponse response) {
        // A non-empty page list means the tabs were already built, so a second answer cannot add
        // duplicate buttons.
        if (response.data == null || !fragments.isEmpty()) {
            return;
        }
        for (ActivityTypesResponse.Type type : response.data) {
            RadioButton button = new RadioButton(getContext());
            // Generated ids keep each added button distinct within the group.
            button.setId(View.generateViewId());
            button.setText(type.name);
            tabs.addView(button);
            fragments.add(page(type.id));
        }
        tabs.setOnCheckedChangeListener(new TabCheckListener(kind(), this));
        // Checking the first button fires the listener just installed, which opens the first page.
        tabs.check(tabs.getChildAt(0).getId());
    }

    public void switchFragment(Fragment from, Fragment to) {
        // A null target, or the page already shown, changes nothing.
        if (to == null || from == to) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // A page added earlier is only shown again, so it keeps its loaded list instead of being
        // recreated.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.frameLayout, to);
        }
        // The transaction is applied later, but currentFragment is updated now so the next switch
        // hides this page.
        transaction.commit();
        currentFragment = to;
    }
}

/*
 * Abstract lottery-screen activity. onCreate runs a fixed order: set the layout from getLayoutId,
 * bind views with ButterKnife, let the subclass create its presenters, attach the non-null ones to
 * this activity, then set listeners. onDestroy reverses it, detaching presenters before the view
 * bindings are released. setupChooseAction builds the arrow-toggled title list and places a fresh
 * fragment in a container.
 */
package base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.MarkSixRecordActivity;

import java.util.Arrays;
import java.util.List;

import app.lottery.ui.LotteryChoiceAdapter;
import ekrlri.cvgonf.npqiyu.R;
import listener.ClickDispatcher;

import app.view.Attachable;

/**
 * Base of the lottery screens: binds the layout, creates and attaches the presenters, then sets the
 * listeners.
 */
public abstract class BaseActivity extends app.view.BaseActivity implements Attachable {
    public CheckPresenter presenter;
    public CheckPresenter resetPresenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Subclasses assign presenter and/or resetPresenter here; either may stay null, and
        // listeners are set only after both are attached.
        initPresenters();
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (resetPresenter != null) {
            resetPresenter.attachView(this);
        }
        setupListeners();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Presenters detach before views are unbound, so they stop reaching this activity
            // while its bound views still exist.
            presenter.detachView();
        }
        if (resetPresenter != null) {
            resetPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenters();

    public abstract void setupListeners();

    /**
     * Shows the given fragment in the container and lets the arrow open and close the action list
     * (the Mark Six lists) together with the dim layer.
     */
    public final void setupChooseAction(RecyclerView actions, FrameLayout container, View arrow, View dim, Class<? extends Fragment> fragmentClass) {
        actions.setLayoutManager(new LinearLayoutManager(this));
        List names = Arrays.asList(MarkSixRecordActivity.TITLES);
        LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(R.layout.item_game_choices, 15, names);
        adapter.onItemClickListener = new ClickDispatcher(16, this, names);
        actions.setAdapter(adapter);
        arrow.setOnClickListener(v -> {
            // The list and the dim layer always share one visibility: a tap shows both when the
            // list is hidden and hides both otherwise.
            int visibility = actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            actions.setVisibility(visibility);
            dim.setVisibility(visibility);
        });
        try {
            // newInstance needs a public no-argument constructor, and any reflective failure is
            // rethrown as IllegalStateException; replace removes whatever fragment the container
            // held.
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragmentClass.newInstance()).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Shows one wheel's pool and the user's balance, spins the wheel and opens its records. initViews
 * wires both buttons to listeners from clickListener and asks for the pool info. onClick sends a
 * spin or opens TurntableRecordFragment for wheelType. Both kinds of reply go through request into
 * show, where the reply's class tells pool info apart from a spin outcome. Subclasses change the
 * wheel by overriding wheelType and clickListener.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

import app.api.ApiService;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.result.PoolRotateResponse;
import app.result.WheelPoolInfoResponse;
import app.rx.ContentResolverQuery;
import app.turntable.TurntableClickListener;
import app.turntable.TurntableRecordFragment;
import app.util.ToastUtil;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import app.util2.InstrumentationFormat;
import app.view.BaseActivity;
import app.view.BaseMvpFragment;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** The prize wheel of TurntableDialogFragment: its pool and cost, a spin (TurntableClickListener) and the records. */
public class TurntableFragment extends BaseMvpFragment<CheckPresenter> implements ContentSink {
    public TextView poolText;
    public TextView balanceText;
    public TextView resultText;
    public WheelPoolInfoResponse info;
    public PoolRotateResponse prize;

    /** 0 the prize wheel, 1 the skin wheel. */
    public int wheelType() {
        return 0;
    }

    /**
     * Called once per button in initViews, so each button gets its own listener instance.
     */
    public View.OnClickListener clickListener() {
        return new TurntableClickListener(this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wheel_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        poolText = rootView.findViewById(R.id.tv_pool);
        balanceText = rootView.findViewById(R.id.tv_balance);
        resultText = rootView.findViewById(R.id.tv_result);
        rootView.findViewById(R.id.btn_start).setOnClickListener(clickListener());
        rootView.findViewById(R.id.btn_record).setOnClickListener(clickListener());
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        // The endpoint depends on the wheel type: pool info for 0, skin info for anything else.
        request(wheelType() == 0 ? api.getWheelAppPoolInfo() : api.getSkinInfo());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            ApiService api = ApiClient.getRetrofit().create(ApiService.class);
            request(wheelType() == 0 ? api.rotateWheelPool() : api.rotateSkin());
        } else if (view.getId() == R.id.btn_record) {
            new TurntableRecordFragment(wheelType()).show(getChildFragmentManager(), "Dialog");
        }
    }

    private void request(Observable observable) {
        // Every successful reply, whether pool info or a spin, ends in show, and a failure puts
        // its description on the result line.
        InstrumentationFormat.bindLifecycle(this, observable.compose(ContentResolverQuery.transformer)).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                show(o);
            }

            @Override
            public void onFailure(Throwable e, String desc) {
                resultText.setText(desc);
            }
        });
    }

    /** The pool (cost, prizes, balance) or a spin's outcome; a refused spin shows the server's message (for want of balance with the recharge prompt). */
    public void show(Object reply) {
        if (reply instanceof WheelPoolInfoResponse) {
            info = (WheelPoolInfoResponse) reply;
            StringBuilder sb = new StringBuilder("每次 " + info.data.cost + ":");
            for (PoolRotateResponse.Prize p : info.data.prizes) {
                sb.append(' ').append(p.name).append(' ').append(p.amount);
            }
            poolText.setText(sb);
            balanceText.setText(String.format("%.2f", info.data.balance));
            return;
        }
        // Any reply that is not pool info is taken as a spin outcome.
        prize = (PoolRotateResponse) reply;
        // A non-zero code or missing data counts as a refused spin, and the message goes both to
        // the result line and to the activity's recharge offer.
        if (prize.getCode() != 0 || prize.data == null) {
            resultText.setText(prize.getMsg());
            ((BaseActivity) requireActivity()).offerRecharge(prize.getMsg());
            return;
        }
        resultText.setText(prize.data.name + " +" + prize.data.amount);
        // Only a positive prize, and only inside the room screen, is passed on to the room.
        if (prize.data.amount > 0 && getActivity() instanceof RoomMainActivity) {
            ((RoomMainActivity) getActivity()).showWheelPrize(prize.data.name, prize.data.amount);
        }
        balanceText.setText(String.format("%.2f", prize.data.balance));
    }
}

/*
 * Shows the online customer service page in an AgentWeb view placed inside linWeb, under a fixed
 * title, with a back button that closes the activity. The page URL comes from the loaded app
 * info's customer_url when it is available, and otherwise from the application's default customer
 * URL. All of this setup happens in initListeners; initViews does nothing.
 */
package com.quanelin.myframe.ui.activity.login;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.quanelin.myframe.MyApplication;

import com.quanelin.myframe.R;

import app.view.BaseMvpActivity;

public class CustomerServiceNewActivity extends BaseMvpActivity {

    public String customerUrl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.lin_web)
    LinearLayout linWeb;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_service_new;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initListeners() {
        headTitle.setText("在线客服");
        // Both appInfo and its data are checked; if either is null, the default URL is loaded
        // instead.
        if(MyApplication.appInfo!=null && MyApplication.appInfo.getData()!=null){
            this.customerUrl = MyApplication.appInfo.getData().getCustomer_url();
        }else{
            this.customerUrl =MyApplication.defaultCustomerUrl;
        }

        // MATCH_PARENT on both sides, so the web view fills linWeb.
        AgentWeb.with(this)
                .setAgentWebParent(linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(customerUrl);
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Closing the activity is the back button's only action.
        finish();
    }
}

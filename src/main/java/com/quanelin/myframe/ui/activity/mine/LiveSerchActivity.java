package com.quanelin.myframe.ui.activity.mine;

import android.os.Bundle;
import android.widget.EditText;

import com.quanelin.myframe.ui.fragment.live.FollowFragment;

import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Live search screen that the search bars open: the rooms whose anchor name (or room id) holds the text typed. */
public class LiveSerchActivity extends BaseActivity {
    public EditText editText;
    /** The room list, of every category ("type" -1), filtered by the text searched. */
    public FollowFragment results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_serch);
        editText = findViewById(R.id.serch_edit);
        results = new FollowFragment();
        Bundle args = new Bundle();
        args.putInt("type", -1);
        results.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.serch_content, results).commitNow();
        findViewById(R.id.serch_btn).setOnClickListener(v -> search());
    }

    /** Lists the matching rooms from the first page. */
    public void search() {
        results.page = 1;
        results.mLotteryFilterRequest.setPageNum(1);
        results.mLotteryFilterRequest.setCondition(editText.getText().toString().trim());
        results.presenter.loadData(results.mLotteryFilterRequest);
    }
}

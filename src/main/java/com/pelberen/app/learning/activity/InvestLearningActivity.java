package com.pelberen.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityInvestLearningBinding;
import com.pelberen.app.learning.fragment.InvestLearningTabFragment;
import com.pelberen.app.learning.fragment.VideoCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class InvestLearningActivity extends BaseActivity {
    private ActivityInvestLearningBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // after a turn of the phone the pages are built anew: the ones the manager would restore
        // stayed shown under them
        super.onCreate(null);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invest_learning);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // action is null when the extra is missing; initView falls back to tab 0 in that case.
        this.action = getIntent().getStringExtra("action");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        VideoCenterFragment videoCenterFragment = new VideoCenterFragment();
        InvestLearningTabFragment investLearningTabFragment = new InvestLearningTabFragment();
        // One Bundle is shared by both pages, so they receive the same action value.
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        videoCenterFragment.setArguments(bundle);
        investLearningTabFragment.setArguments(bundle);
        // List order must match the title order and tab positions: index 0 is the video center,
        // index 1 the investment class.
        fragments.add(videoCenterFragment);
        fragments.add(investLearningTabFragment);

        binding.tb.setTitles(getString(R.string.video_center), getString(R.string.invest_class));
        // A tab click passes its position straight to switchFragment.
        binding.tb.setOnItemClickListener(this::switchFragment);

        if (!TextUtils.isEmpty(action)) {
            if (action.contains("81")) {
                switchFragment(0);
            } else if (action.contains("93")) {
                switchFragment(1);
            } else {
                switchFragment(0);
            }
        } else {
            switchFragment(0);
        }

    }

    //切换页面
    private void switchFragment(int pos) {
        // The title bar highlight is updated first, so it follows both clicks and the initial
        // choice made in initView.
        binding.tb.changeStatus(pos);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //1.隐藏所有页面
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        //2.若该页面还没有创建，则 add
        if (!fragments.get(pos).isAdded()) {
            // The isAdded check stops a page from being added a second time, which a fragment
            // transaction rejects with an IllegalStateException.
            fragmentTransaction.add(R.id.fl_container, fragments.get(pos));
        }
        //3.正常切换该显示的页面
        fragmentTransaction.show(fragments.get(pos));
        fragmentTransaction.commit();
    }

    public void onClick(View v) {
        // iv_left closes the screen.
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.iv_service) {

        }
    }

    public static void startActivityForPush(Context mContext, String action) {
        Intent intent = new Intent(mContext, InvestLearningActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", action);
        mContext.startActivity(intent);
    }

    public static List<String> getVideoActions() {
        List<String> videoPlayActionList=new ArrayList<>();
        String action1="ui://81";
        String action2="ui://93";
        String action3="ui://81/82";
        String action4="ui://81/83";
        String action5="ui://81/84";
        String action6="ui://81/85";
        String action7="ui://81/86";
        String action8="ui://81/87";
        String action9="ui://81/88";
        String action10="ui://81/89";
        String action11="ui://81/90";
        String action12="ui://81/91";
        String action13="ui://81/92";
        String action14="ui://93/94";
        String action15="ui://93/95";
        String action16="ui://93/96";
        String action17="ui://93/97";

        videoPlayActionList.add(action1);
        videoPlayActionList.add(action2);
        videoPlayActionList.add(action3);
        videoPlayActionList.add(action4);
        videoPlayActionList.add(action5);
        videoPlayActionList.add(action6);
        videoPlayActionList.add(action7);
        videoPlayActionList.add(action8);
        videoPlayActionList.add(action9);
        videoPlayActionList.add(action10);
        videoPlayActionList.add(action11);
        videoPlayActionList.add(action12);
        videoPlayActionList.add(action13);
        videoPlayActionList.add(action14);
        videoPlayActionList.add(action15);
        videoPlayActionList.add(action16);
        videoPlayActionList.add(action17);
        return videoPlayActionList;
    }
}

/*
 * Screen with a tab bar over three trade-history lists: TradeHistoryAllFragment, and
 * TradeHistoryFragment with arguments 1 and 2 under the pending and holding titles. initView
 * builds the list once, reusing any fragment the fragment manager still holds under the tag
 * "trade_query_" plus its index, and shows tab 0. Each tab press hides all three fragments and
 * shows the chosen one, adding it to fl_container on first use under that same tag so that a
 * recreated activity finds it again.
 */
package com.pelberen.app.trade.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTradeQueryBinding;
import com.pelberen.app.trade.fragment.TradeHistoryAllFragment;
import com.pelberen.app.trade.fragment.TradeHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeQueryActivity extends BaseActivity {

    private ActivityTradeQueryBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public void dataBinding() {
        binding =DataBindingUtil.setContentView(this, R.layout.activity_trade_query);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        fragments.add(restoredOr(0, new TradeHistoryAllFragment()));
        fragments.add(restoredOr(1, TradeHistoryFragment.newInstance(1)));
        fragments.add(restoredOr(2, TradeHistoryFragment.newInstance(2)));

        binding.tb.setTitles(getString(R.string.trade_his),getString(R.string.pending_query),getString(R.string.hold_query));
        binding.tb.setOnItemClickListener(position -> {switchFragment(position);});
        switchFragment(0);
    }

    /**
     * Hiding every fragment before showing one keeps exactly one visible; add runs only for
     * fragments not yet added, so a restored fragment is not added a second time.
     */
    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        for(Fragment fragment :fragments){
            beginTransaction.hide(fragment);
        }
        if(!fragments.get(position).isAdded()){
            beginTransaction.add(R.id.fl_container,fragments.get(position),"trade_query_"+position);
        }
        beginTransaction.show(fragments.get(position));
        beginTransaction.commit();
    }

    /**
     * Returns the fragment already registered under this position's tag, else the fresh instance
     * passed in, which then goes unused if a restored one exists.
     */
    private Fragment restoredOr(int position, Fragment fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("trade_query_" + position);
        return restored != null ? restored : fresh;
    }

    @Override
    public void initData() {

    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
        }
    }
}

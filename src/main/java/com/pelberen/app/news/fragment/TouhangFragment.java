/*
 * Keeps three child fragments, found again by tag after recreation or created fresh, and shows one
 * of them by hiding the others in a single transaction. current records the shown index, and both
 * refresh and repeated tab taps rely on it. Automatic refresh is a Runnable reposted on tv_counter
 * every second; it counts down from REFRESH_SECONDS, reloads the shown child at zero and starts
 * over. It is removed when the check box is turned off and when the view is destroyed.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTouhangBinding;

/**
 * Investment-bank views: today's positions, statistics of a date range and the trade history, one
 * child at a time in fl_container. The refresh icon reloads the shown child; the check box turns on
 * an automatic refresh every 30 seconds, counted down in tv_counter.
 */
public class TouhangFragment extends BaseFragment {
    static final int REFRESH_SECONDS = 30;
    /**
     * The tags are also the lookup keys in before, so their order must match the children array
     * and the tab labels in switchChild.
     */
    private final String[] tags = {"TouhangNow", "TouhangStatistic", "TouhangHistory"};
    private final Fragment[] children = new Fragment[3];
    private FragmentTouhangBinding binding;
    private FragmentManager fm;
    /**
     * -1 means nothing is shown yet, so the first switchChild(0) is never skipped.
     */
    private int current = -1;
    private int counter;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements first: starting from 30, the label shows 29 down to 1, then the tick that
            // reaches 0 reloads the child and the label shows 30 again.
            if (--counter <= 0) {
                refresh();
                counter = REFRESH_SECONDS;
            }
            binding.tvCounter.setText(getString(R.string.touhang_counter, counter));
            // Reposting itself keeps the one-second loop going until removeCallbacks stops it.
            binding.tvCounter.postDelayed(this, 1000);
        }
    };

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Child fragments survive recreation inside the child FragmentManager, so they are looked
        // up by tag before any new ones are made; before must run before initView.
        fm = getChildFragmentManager();
        for (int i = 0; i < tags.length; i++) {
            children[i] = fm.findFragmentByTag(tags[i]);
        }
    }

    @Override
    public void initView() {
        // Only missing children are created, so restored ones keep their state.
        if (children[0] == null) {
            children[0] = TouhangListFragment.newInstance(false);
        }
        if (children[1] == null) {
            children[1] = new TouhangStatisticFragment();
        }
        if (children[2] == null) {
            children[2] = TouhangListFragment.newInstance(true);
        }
        switchChild(0);
    }

    @Override
    public void initData() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_now:
                switchChild(0);
                break;
            case R.id.tv_statistics:
                switchChild(1);
                break;
            case R.id.tv_history:
                switchChild(2);
                break;
            case R.id.iv_refresh:
                refresh();
                break;
            case R.id.iv_refresh_check:
                // The icon's selected state is itself the on/off flag of the automatic refresh.
                boolean on = !binding.ivRefreshCheck.isSelected();
                binding.ivRefreshCheck.setSelected(on);
                // Removing any pending tick first means switching on twice never leaves two ticks
                // posted.
                binding.tvCounter.removeCallbacks(tick);
                if (on) {
                    counter = REFRESH_SECONDS;
                    binding.tvCounter.setText(getString(R.string.touhang_counter, counter));
                    binding.tvCounter.postDelayed(tick, 1000);
                } else {
                    binding.tvCounter.setText(R.string.touhang_auto_refresh);
                }
                break;
        }
    }

    private void switchChild(int pos) {
        // Tapping the tab already shown does nothing and starts no transaction.
        if (pos == current) {
            return;
        }
        TextView[] labels = {binding.tvNow, binding.tvStatistics, binding.tvHistory};
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < children.length; i++) {
            labels[i].setTextColor(ContextCompat.getColor(getActivity(), i == pos ? R.color.colorPrimary : R.color.f6));
            // Only children already added are hidden; a child not yet added is added below.
            if (children[i].isAdded()) {
                ft.hide(children[i]);
            }
        }
        if (!children[pos].isAdded()) {
            ft.add(R.id.fl_container, children[pos], tags[pos]);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved;
        // such a change may be lost if the state is restored.
        ft.show(children[pos]).commitAllowingStateLoss();
        current = pos;
    }

    /** Reloads the child shown. */
    private void refresh() {
        // List children reload directly, and load returns early until their data is set up; the
        // statistics child is only called once it has been added.
        if (children[current] instanceof TouhangListFragment) {
            ((TouhangListFragment) children[current]).load();
        } else if (children[current].isAdded()) {
            ((TouhangStatisticFragment) children[current]).getTouhangStatistic();
        }
    }

    @Override
    public void onDestroyView() {
        // Without this the posted tick would keep running and touch the binding of the destroyed
        // view.
        binding.tvCounter.removeCallbacks(tick);
        super.onDestroyView();
    }
}

/*
 * Lists the CMS activity cards in a two-column grid: the layout is bound first, then the grid and
 * its adapter are built, and the loaded list fills the adapter last.
 */
package com.pelberen.app.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityActivitiesBinding;
import com.pelberen.app.home.adapter.HomeActivityAdapter;
import com.pelberen.app.home.fragment.HomeViewModel;

/**
 * All current activities (the home row's "more"), two cards a row; a card opens its page.
 */
public class ActivitiesActivity extends BaseActivity {
    private ActivityActivitiesBinding binding;
    private HomeActivityAdapter adapter;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeActivityAdapter();
        adapter.bindToRecyclerView(binding.rv);
    }

    @Override
    public void initData() {
        // A fresh HomeViewModel is made for each load, and the subscription is tied to this
        // screen's lifecycle, so a reply that arrives after the screen closes is dropped.
        new HomeViewModel().getActivities().compose(bindToLifecycle()).subscribe(result -> {
            // A failed reply, or one with no list, leaves the grid as it was.
            if (result.isSuccess() && result.getValue() != null) {
                adapter.replaceData(result.getValue());
            }
        });
    }
}

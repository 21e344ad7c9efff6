/*
 * Hosts a single NewsFragment in its container, with no tab bar and nothing of its own to load.
 */
package com.pelberen.app.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityNewsBinding;
import com.pelberen.app.news.fragment.NewsFragment;

/**
 * News-only home (MainActivity.isNewsTheme): hosts the news tab's content without the bottom tabs.
 */
public class NewsActivity extends BaseActivity {

    private ActivityNewsBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // After the screen is recreated, the fragment manager restores the earlier NewsFragment
        // into the container, so adding only when none is there keeps a second copy from being
        // stacked over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new NewsFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {

    }
}

/*
 * Shows five fixed learning categories as tabs over a ViewPager, each page a NewsDataFragment.
 * initView builds the titles, turns the "action" argument into a starting tab, attaches the
 * adapter and tab strip, and only then selects that tab. titles, ids and video_ids are parallel
 * arrays read at the same page position.
 */
package com.pelberen.app.learning.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.databinding.FragmentInvestLearningTabBinding;
import com.pelberen.app.news.fragment.NewsDataFragment;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

public class InvestLearningTabFragment extends BaseFragment {
    private FragmentInvestLearningTabBinding binding;
    private String[] titles;
    private int index = 0;
    /**
     * ids and video_ids are indexed by the same position as titles, so each needs at least five
     * entries or getItem throws ArrayIndexOutOfBoundsException.
     */
    private String[] ids = Constants.VIDEO_NEW_IDS;
    private String[] video_ids = Constants.VIDEO_TOP_VIDEO_IDS;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invest_learning_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        titles = new String[]{getString(R.string.all), getString(R.string.invest_start), getString(R.string.jbm), getString(R.string.jsm), getString(R.string.invest_skill)};
        // This must run before setCurrentItem below. getArguments() must be non-null here, or this
        // line throws.
        getIndexByAction(getArguments().getString("action"));

        // A limit of 10 is above the five pages, so no page is destroyed for being off screen.
        binding.vp.setOffscreenPageLimit(10);
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager());
        binding.vp.setAdapter(vpAdapter);
        binding.tab.setupWithViewPager(binding.vp);
        binding.vp.setCurrentItem(index);

    }

    @Override
    public void initData() {

    }

    public void getIndexByAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "ui://93/94":
                index = 1;
                break;
            case "ui://93/95":
                index = 2;
                break;
            case "ui://93/96":
                index = 3;
                break;
            case "ui://93/97":
                index = 4;
                break;
            default:
                index = 0;
                break;
        }
    }

    class VpAdapter extends FragmentPagerAdapter {

        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int i) {
            HashMap<String, String> map = new HashMap<>();
            map.put("catid", ids[i]);
            map.put("catName", titles[i]);
            MobclickAgentUtil.onEvent(getActivity(), "10010", map);
            return NewsDataFragment.newInstance(ids[i], video_ids[i]);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}

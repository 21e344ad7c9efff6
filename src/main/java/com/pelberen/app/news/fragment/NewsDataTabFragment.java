/*
 * Builds a swipeable pager of category lists, one page per id in Constants.NEW_IDS, and links its
 * tab strip to the pager. Id "87" gets a StrategyListFragment, and every other id gets a
 * NewsDataFragment.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.VpAdapter;
import com.pelberen.app.databinding.FragmentInvestLearningTabBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsDataTabFragment extends BaseFragment {
    private FragmentInvestLearningTabBinding binding;
    /**
     * Titles are matched to ids by position through VpAdapter, so both arrays must keep the same
     * order.
     */
    private String[] titles = {"市场动态", "机构观点", "国际财经", "媒体报道", "非农热点", "专题热点"};
    private String[] ids = Constants.NEW_IDS;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invest_learning_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Up to 10 pages on each side stay alive, so switching tabs does not destroy the lists and
        // make them reload.
        binding.vp.setOffscreenPageLimit(10);
        List<Fragment> fragments = new ArrayList<>();
        for (String id : ids) {
            if (id.equals("87")) {
                fragments.add(StrategyListFragment.newInstance(id));
            } else {
                fragments.add(NewsDataFragment.newInstance(id));
            }
        }
        VpAdapter adapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        binding.vp.setAdapter(adapter);
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initData() {

    }
}

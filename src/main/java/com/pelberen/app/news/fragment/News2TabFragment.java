/*
 * Shows one of three child pages in a single container and switches between them by hiding every
 * page and showing the chosen one, while highlighting the matching header label and underline.
 * before() runs first: after a restore it recovers the children the child fragment manager already
 * holds, by tag. initView() then fills the list in a fixed order, reusing recovered pages and
 * creating the rest, and shows page 0. Header clicks and the two ...WithPosition methods all go
 * through switchFragment. Choosing the first page also sets the shared
 * TheApplication.isInStrategyLv2 flag and hides the host activity's tab bar, while the other two
 * pages clear the flag and show the bar.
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

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.databinding.FragmentNews2TabBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.util.MobclickAgentUtil;

import java.util.ArrayList;
import java.util.List;

public class News2TabFragment extends BaseFragment {
    private FragmentNews2TabBinding binding;
    private FragmentManager fm;
    private StrategyFragment strategyFragment;
    private TouhangFragment touhangFragment;
    private HotFragment hotFragment;
    /**
     * The position in this list is also the index into tags, so fragments.get(i) is always added
     * under tags[i].
     */
    private List<Fragment> fragments = new ArrayList<>(); //存储fragment的容器
    private String[] tags = {"StrategyFragment", "TouhangFragment", "HotFragment"}; //存储fragment tag的容器

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_2_tab, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Every transaction in switchFragment uses this manager, so before() has to run before
        // initView() calls switchFragment(0).
        fm = getChildFragmentManager();
        // On a fresh start the three fields stay null and initView creates new pages. After
        // recreation the manager already holds the tagged pages, and reusing them avoids adding a
        // second copy under the same tag.
        if (savedInstanceState != null) {
            strategyFragment = (StrategyFragment) fm.findFragmentByTag(tags[0]);
            touhangFragment = (TouhangFragment) fm.findFragmentByTag(tags[1]);
            hotFragment = (HotFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        // This order fixes the indexes used everywhere else: 0 is StrategyFragment, 1 is
        // TouhangFragment and 2 is HotFragment.
        fragments.add(strategyFragment == null ? new StrategyFragment() : strategyFragment);
        fragments.add(touhangFragment == null ? new TouhangFragment() : touhangFragment);
        fragments.add(hotFragment == null ? new HotFragment() : hotFragment);
        switchFragment(0);
    }

    @Override
    public void initData() {

    }

    /**
     * Ids not listed here do nothing. Any exception, including a failed cast when the activity is
     * not a MainActivity, is printed and swallowed, and the page switch made just before it stays
     * in effect.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_strategy:
                    switchFragment(0);
                    // NewsFragment reads this flag when the user comes back to this tab, so it
                    // must be set whenever the tab bar is hidden or shown here.
                    TheApplication.isInStrategyLv2 = true;
                    ((MainActivity) getActivity()).showTab(false);
                    break;
                case R.id.ll_touhang:
                    switchFragment(1);
                    MobclickAgentUtil.onEvent(getActivity(), "80021");
                    TheApplication.isInStrategyLv2 = false;
                    ((MainActivity) getActivity()).showTab(true);
                    break;
                case R.id.ll_hot:
                    switchFragment(2);
                    MobclickAgentUtil.onEvent(getActivity(), "80022");
                    TheApplication.isInStrategyLv2 = false;
                    ((MainActivity) getActivity()).showTab(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos must be 0 to 2, or fragments.get throws. Each page is added the first time it is shown
     * and only shown or hidden after that; isAdded() prevents adding it twice.
     * commitAllowingStateLoss lets the switch run even after the state has been saved, at the cost
     * of that change being lost if the activity is then recreated.
     */
    public void switchFragment(final int pos) {
        changeStatus(pos);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        if (fragments.get(pos) != null) {
            if (!fragments.get(pos).isAdded()) {
                ft.add(R.id.fl_container, fragments.get(pos), tags[pos]);
            }
        }
        ft.show(fragments.get(pos));
        ft.commitAllowingStateLoss();
    }

    /**
     * Any pos other than 0 or 1 selects the third label. The selected label gets colorPrimary and
     * the others R.color.f6. INVISIBLE rather than GONE keeps space for each underline, so the
     * header does not shift.
     */
    private void changeStatus(int pos) {
        if (pos == 0) {
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.viewStrategy.setVisibility(View.VISIBLE);
            binding.viewTouhang.setVisibility(View.INVISIBLE);
            binding.viewHot.setVisibility(View.INVISIBLE);
        } else if (pos == 1) {
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.viewTouhang.setVisibility(View.VISIBLE);
            binding.viewHot.setVisibility(View.INVISIBLE);
            binding.viewStrategy.setVisibility(View.INVISIBLE);
        } else {
            binding.tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            binding.tvTouhang.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.tvStrategy.setTextColor(ContextCompat.getColor(getActivity(), R.color.f6));
            binding.viewHot.setVisibility(View.VISIBLE);
            binding.viewTouhang.setVisibility(View.INVISIBLE);
            binding.viewStrategy.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * positon must be a valid index into Constants.STRATEGY_TYPE_IDS. The commit queued by
     * switchFragment runs later on the main thread, so the update is posted 200 ms ahead. For
     * positon 2, the fragment gets position 2 and categoryId STRATEGY_TYPE_IDS[2] before
     * doAction() reloads it.
     */
    public void switchStrategyWithPosition(final int positon) {
        final StrategyFragment fragment = (StrategyFragment) fragments.get(0);
        switchFragment(0);
        binding.tvStrategy.postDelayed(() -> {
            if (fragment != null) {
                fragment.position = positon;
                fragment.categoryId = Constants.STRATEGY_TYPE_IDS[positon];
                fragment.doAction();
            }
        }, 200);
    }

    /**
     * Uses the same delayed pattern on the hot page, posting on tvStrategy as well: for position
     * 1, id_2 becomes Constants.HOT_NEW_IDS[1] and then doAction() runs.
     */
    public void switchHotWithPosition(final int position) {
        final HotFragment fragment = (HotFragment) fragments.get(2);
        switchFragment(2);
        binding.tvStrategy.postDelayed(() -> {
            if (fragment != null) {
                fragment.position = position;
                fragment.id_2 = Constants.HOT_NEW_IDS[position];
                fragment.doAction();
            }
        }, 200);
    }
}

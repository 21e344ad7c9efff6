/*
 * Hosts three child fragments in one container, switched by a tab bar: current-price trade at
 * index 0, pending trade at 1 and assets at 2. Switching hides every child and shows the chosen
 * one, adding it under its tag the first time it is used. After a restore, before finds the
 * existing children by those tags so that initView reuses them. Visibility changes are passed on:
 * becoming visible reloads and registers only the active child, while becoming hidden unregisters
 * all three. It also prompts for identity checks on certain cert statuses and shows a one-time
 * guide on the first visit to the pending tab.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeBinding;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.util.MyRectLightShape;
import com.pelberen.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class TradeFragment extends BaseFragment {

    private FragmentTradeBinding binding;

    private CurrentPriceTradeFragment currentPriceTradeFragment;
    private PendingTradeFragment pendingTradeFragment;
    private AssetsFragment assetsFragment;

    private FragmentManager fm;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each index here matches the position in fragments and in the tab titles. The tags are used
     * both to add a fragment and to find it after a restore.
     */
    private String[] tags = new String[]{"CurrentPriceTradeFragment", "PendingTradeFragment", "AssetsFragment"};
    /**
     * Starts at 2, so the assets tab opens first. onFragmentVisibleChange uses it to pick which
     * child to reactivate.
     */
    public int currentItemIndex = 2;
    private TradeFragmentViewModel viewModel;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {

        // Restored children are looked up here. Without this, initView would create new instances
        // and add duplicates next to the restored ones.
        fm = getChildFragmentManager();

        if (savedInstanceState != null) {
            currentPriceTradeFragment = (CurrentPriceTradeFragment) fm.findFragmentByTag(tags[0]);
            pendingTradeFragment = (PendingTradeFragment) fm.findFragmentByTag(tags[1]);
            assetsFragment = (AssetsFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        // The order of these adds fixes indexes 0, 1 and 2, which switchFragment, tags and the tab
        // titles all depend on.
        currentPriceTradeFragment = currentPriceTradeFragment == null ? new CurrentPriceTradeFragment() : currentPriceTradeFragment;
        fragments.add(currentPriceTradeFragment);
        pendingTradeFragment = pendingTradeFragment == null ? new PendingTradeFragment() : pendingTradeFragment;
        fragments.add(pendingTradeFragment);
        assetsFragment = assetsFragment == null ? new AssetsFragment() : assetsFragment;
        fragments.add(assetsFragment);

        binding.tb.setTitles(getString(R.string.trade), getString(R.string.pending_trade), getString(R.string.asset));
        binding.tb.setOnItemClickListener(position -> switchFragment(position));
        switchFragment(currentItemIndex);
    }

    @Override
    public void initData() {
        viewModel = new TradeFragmentViewModel();
        // A null user is ignored. A cert status of 0 or -1 opens the identity dialog.
        viewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
            if (userInfo != null && (userInfo.getCertStatus() == 0 || userInfo.getCertStatus() == -1))
                new AskIdentifyDialog(getActivity()).show();
        });
    }

    /**
     * position must be 0 to 2. commitAllowingStateLoss lets the switch run even after state has
     * been saved, at the cost of that change possibly not being restored.
     */
    public void switchFragment(int position) {
        currentItemIndex = position;
        binding.tb.changeStatus(position);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }
        if (fragments.get(position) != null && !fragments.get(position).isAdded())
            ft.add(R.id.fl_container, fragments.get(position), tags[position]);
        ft.show(fragments.get(position));
        ft.commitAllowingStateLoss();

        // The flag is saved immediately and the guide is posted 500 ms later, so it appears only
        // once even if the tab is switched again before the guide shows.
        if (position == 1 && !PreferenceUtil.getShowPendingGuide()) {
            binding.tb.postDelayed(() -> guide(), 500);
            PreferenceUtil.setShowedPendingGuide();
        }
    }

    /**
     * Opens the assets tab, then after 200 ms selects its child at index 1 and loads its list, as
     * the pending button does. The commit above runs asynchronously, so the delay gives it time to
     * complete.
     */
    public void switchPending() {
        switchFragment(2);
        // Index 2 is always the assets fragment, because initView adds it third.
        AssetsFragment assetsFragment = (AssetsFragment) fragments.get(2);
        binding.tb.postDelayed(() -> {
            if (assetsFragment != null) {
                assetsFragment.switchFragment(1);
                assetsFragment.getMyPending();
            }
        }, 200);
    }

    /**
     * Like switchPending, but it selects the assets child at index 0 and starts no reload.
     */
    public void switchHold() {
        switchFragment(2);
        AssetsFragment assetsFragment = (AssetsFragment) fragments.get(2);
        binding.tb.postDelayed(() -> {
            if (assetsFragment != null)
                assetsFragment.switchFragment(0);
        }, 200);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Only the child matching currentItemIndex is reloaded and reconnected; the others
            // stay idle until they are selected.
            if (assetsFragment != null && currentItemIndex == 2) {
                assetsFragment.reloadData();
                assetsFragment.EventBusReg();
                assetsFragment.isVisible = true;
            }

            if (currentPriceTradeFragment != null && currentItemIndex == 0) {
                currentPriceTradeFragment.reloadData();
                currentPriceTradeFragment.EventBusReg();
                currentPriceTradeFragment.setChartActive(true);
            }
            if (pendingTradeFragment != null && currentItemIndex == 1) {
                pendingTradeFragment.reloadData();
                pendingTradeFragment.EventBusReg();
                pendingTradeFragment.setChartActive(true);
            }
        } else {
            // Hiding disconnects all three children regardless of which one is selected, so none
            // keeps receiving events or running its chart.
            if (assetsFragment != null) {
                assetsFragment.EventBusUnreg();
                assetsFragment.isVisible = false;
            }
            if (currentPriceTradeFragment != null) {
                currentPriceTradeFragment.EventBusUnreg();
                currentPriceTradeFragment.setChartActive(false);
            }
            if (pendingTradeFragment != null) {
                pendingTradeFragment.EventBusUnreg();
                pendingTradeFragment.setChartActive(false);
            }
        }
    }

    /**
     * Places two highlights on the tab bar's centre tab: one layout below it and a skip layout to
     * its right. Because autoRemove is off, the overlay stays until next or skip is tapped. Next
     * closes it and hands over to pendingTradeFragment.guide2().
     */
    private void guide() {
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(getActivity().findViewById(android.R.id.content))
                .addHighLight(binding.tb.getTvCenter(), R.layout.guide_pending_1, new OnBottomPosCallback(0) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        marginInfo.rightMargin = 0;
                        // Places the first guide layout just below the highlighted tab: the tab's
                        // top plus its height, plus the callback's offset.
                        marginInfo.topMargin = rectF.top + rectF.height() + offset;
                    }
                }, new MyRectLightShape())
                .addHighLight(binding.tb.getTvCenter(), R.layout.guide_skip, new OnRightPosCallback(100), new RectLightShape());
        mHightLight.show();
        View view = mHightLight.getHightLightView();
        // Both views come from the guide layouts added above; the click handlers below depend on
        // them being found.
        TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        TextView tvSkip = (TextView) view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(view1 -> {
            mHightLight.remove();
            if (pendingTradeFragment != null)
                pendingTradeFragment.guide2();
        });
        tvSkip.setOnClickListener(view13 -> mHightLight.remove());

    }
}

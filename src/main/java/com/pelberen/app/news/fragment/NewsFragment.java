/*
 * Top-level news screen with three child pages, switched through the custom title bar tb using the
 * same hide-all, add-once, show-one transaction as News2TabFragment. The ternaries in initView
 * also store newly created pages in their fields, so the to... navigation methods can reach the
 * middle tab and the calendar afterwards. Choosing a tab sets TheApplication.isInStrategylv1. That
 * flag, together with isInStrategyLv2 from the inner tab, decides whether MainActivity shows its
 * tab bar. Each to... method first switches the top-level page, then drives the inner page 200 ms
 * later. initView must have run before any of them is called.
 */
package com.pelberen.app.news.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentNewsBinding;
import com.pelberen.app.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    private FragmentNewsBinding binding;
    private FragmentManager fm;
    private InstantInfoFragment instantInfoFragment;
    private News2TabFragment news2TabFragment;
    private CalendarFragment calendarFragment;
    private List<Fragment> fragments = new ArrayList<>(); //存储fragment的容器
    /**
     * tags[1] is the tag under which News2TabFragment is added and later found after a restore.
     */
    private String[] tags = {"InstantInfoFragment", "NewsDataTabFragment", "CalendarFragment"}; //存储fragment tag的容器

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        if (savedInstanceState != null) {
            instantInfoFragment = (InstantInfoFragment) fm.findFragmentByTag(tags[0]);
            news2TabFragment = (News2TabFragment) fm.findFragmentByTag(tags[1]);
            calendarFragment = (CalendarFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        // The assignment inside each ternary leaves the field non-null after this line, which the
        // next lines and the to... methods rely on.
        fragments.add(instantInfoFragment == null ? instantInfoFragment = new InstantInfoFragment() : instantInfoFragment);
        fragments.add(news2TabFragment == null ? news2TabFragment = new News2TabFragment() : news2TabFragment);
        fragments.add(calendarFragment == null ? calendarFragment = new CalendarFragment() : calendarFragment);
        instantInfoFragment.canRefresh = true;
        binding.tb.setTitles(getString(R.string.instant), getString(R.string.new_strategy), getString(R.string.new_calendar));
        // For example, the user picks the inner strategy page (Lv2 true), moves to the calendar
        // (lv1 false, bar shown) and returns to tab 1: lv1 becomes true, Lv2 is still true, so the
        // bar is hidden again.
        binding.tb.setOnItemClickListener(position -> {
            switchFragment(position);
            try {
                if (position != 1) {
                    TheApplication.isInStrategylv1 = false;
                    ((MainActivity) getActivity()).showTab(true);
                } else {
                    TheApplication.isInStrategylv1 = true;
                    if (TheApplication.isInStrategylv1 && TheApplication.isInStrategyLv2) {
                        ((MainActivity) getActivity()).showTab(false);
                    } else {
                        ((MainActivity) getActivity()).showTab(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        switchFragment(0);
    }

    @Override
    public void initData() {

    }

    /**
     * pos must be 0 to 2. tb.changeStatus updates the title bar's highlight before the pages are
     * swapped.
     */
    public void switchFragment(int pos) {
        binding.tb.changeStatus(pos);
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
     * The inner switchFragment does not touch the flags, so this lambda clears Lv2 and restores
     * the tab bar itself. The null checks skip the work if the fragment has been detached during
     * the 200 ms wait.
     */
    public void toHot() {
        switchFragment(1);
        binding.tb.postDelayed(() -> {
            if (news2TabFragment != null && getActivity() != null) {
                news2TabFragment.switchFragment(2);
                // The strategy page, shown first, hid the tab bar; the hot list has it.
                TheApplication.isInStrategyLv2 = false;
                ((MainActivity) getActivity()).showTab(true);
            }
        }, 200);
    }

    /**
     * Only the inner page changes here; the shared flags and the tab bar stay as they were.
     */
    public void toStrategy() {
        switchFragment(1);
        binding.tb.postDelayed(() -> {
            if (news2TabFragment != null && getActivity() != null) {
                news2TabFragment.switchFragment(0);
            }
        }, 200);
    }

    public void toTouHang() {
        switchFragment(1);
        binding.tb.postDelayed(() -> {
            if (news2TabFragment != null && getActivity() != null) {
                news2TabFragment.switchFragment(1);
            }
        }, 200);
    }

    /**
     * Two 200 ms delays chain here: this one, then the one inside switchStrategyWithPosition, so
     * doAction runs about 400 ms after the call.
     */
    public void toStrategyWithPosition(final int positon) {
        switchFragment(1);
        binding.tb.postDelayed(() -> {
            if (news2TabFragment != null && getActivity() != null) {
                news2TabFragment.switchStrategyWithPosition(positon);
            }
        }, 200);
    }

    public void toHotWithPosition(final int position) {
        switchFragment(1);
        binding.tb.postDelayed(() -> {
            if (news2TabFragment != null && getActivity() != null) {
                news2TabFragment.switchHotWithPosition(position);
            }
        }, 200);
    }

    /**
     * Unlike the other methods, this one does not check getActivity(). calendarFragment is always
     * set once initView has run.
     */
    public void toCalendarWithPosition(final int position) {
        switchFragment(2);
        binding.tb.postDelayed(() -> {
            if (calendarFragment != null) {
                calendarFragment.switchWithPosition(position);
            }
        }, 200);
    }
}

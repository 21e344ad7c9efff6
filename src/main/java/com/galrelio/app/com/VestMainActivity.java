package com.galrelio.app.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.pelberen.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the shop app (action com.galrelio.app.com.VestHome): four tabs, home (0), categories
 * (1), community (2) and mine (3), switched by the bottom bar.
 */
public class VestMainActivity extends BaseActivity {

    /**
     * The shop's login state: set by VestLoginActivity, cleared by log out and close account; kept
     * in memory only.
     */
    public static boolean isLogin = false;

    private final String[] tags = {"CustomHomeFragment", "CategoryFragment", "CommunityFragment", "CustomMineFragment"};
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private FragmentManager fm;

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_vest_main);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        // After recreation the manager already holds the tabs it restored; those are reused.
        Fragment[] created = {new CustomHomeFragment(), new CategoryFragment(), new CommunityFragment(), new CustomMineFragment()};
        int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_category, R.id.tv_tab_community, R.id.tv_tab_mine};
        for (int i = 0; i < tags.length; i++) {
            Fragment restored = fm.findFragmentByTag(tags[i]);
            fragments.add(restored != null ? restored : created[i]);
            TextView tab = findViewById(tabIds[i]);
            final int index = i;
            tab.setOnClickListener(v -> switchFragment(index));
            tabs.add(tab);
        }
        switchFragment(0);
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the tab at index (0 home, 1 categories, 2 community, 3 mine), adding its fragment on
     * first use, and marks its button.
     */
    public void switchFragment(int index) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            tabs.get(i).setSelected(i == index);
            if (i != index && fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(index);
        if (!fragment.isAdded()) {
            ft.add(R.id.fl_container, fragment, tags[index]);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }
}

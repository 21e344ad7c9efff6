/*
 * Shows three document pages as tabs that share one container, each page a PrivacyFragment. The
 * "index" extra, set through the static startActivity, picks the first tab. Fragments are added
 * under the tags "privacy_0" to "privacy_2". On recreation, restoredOr finds them by those tags
 * and reuses them instead of building duplicates.
 */
package com.pelberen.app.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityPrivacyBinding;

import java.util.ArrayList;
import java.util.List;

public class PrivacyActivity extends BaseActivity {

    private ActivityPrivacyBinding binding;
    /**
     * Positions 0, 1 and 2 line up with the tab titles and with the fragment tags.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int index;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Defaults to the first tab when the extra is missing.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void initView() {


        // Each newInstance call is made even when a restored fragment exists; restoredOr then
        // drops the new one.
        fragments.add(restoredOr(0, PrivacyFragment.newInstance("https://h5.site.example/app/agreement.html")));//服务协议
        fragments.add(restoredOr(1, PrivacyFragment.newInstance("https://h5.site.example/app/risk.html")));//风险揭示说明书
        fragments.add(restoredOr(2, PrivacyFragment.newInstance("https://h5.site.example/app/disclaim.html")));//免责声明
        binding.tb.setTitles(getString(R.string.privacy_2_0),getString(R.string.privacy_3_0),getString(R.string.privacy_4_0));
        // This lambda's index parameter shadows the field, and tab clicks do not change the field.
        binding.tb.setOnItemClickListener((int index) -> {
            switchFragment(index);
        });
        // index must be 0, 1 or 2; any other value makes fragments.get throw.
        switchFragment(index);
    }

    @Override
    public void initData() {

    }

    /**
     * For position 1: hides all three fragments, adds fragments[1] under "privacy_1" if it is not
     * yet added, shows it, and commits, which leaves exactly one tab visible.
     */
    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            tx.hide(fragment);
        }
        if (!fragments.get(position).isAdded()) {
            tx.add(R.id.fl_container, fragments.get(position), "privacy_" + position);
        }
        tx.show(fragments.get(position));
        tx.commit();
    }

    private Fragment restoredOr(int position, Fragment fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("privacy_" + position);
        // A restored fragment wins over the one passed in, which is then discarded.
        return restored != null ? restored : fresh;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Puts the tab position under the "index" extra that before() reads.
     */
    public static void startActivity(Context context,int index){
        Intent intent = new Intent(context,PrivacyActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }
}

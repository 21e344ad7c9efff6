/*
 * Hosts the pages for adding quotes to the user's own list, with one AddSelfChooseDataFragment per
 * tab. initView builds four tabs with types 0 to 3 or, when MainActivity.showWh is false, the last
 * three tabs with types 1 to 3, and ties them to the pager and the tab bar. initData creates the
 * view model, and requestData subscribes to its quote stream and gives every page the same full
 * list to filter by its own type. The refresh listener on the loading view repeats that
 * subscription.
 */
package com.pelberen.app.quotation.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.VpAdapter;
import com.pelberen.app.databinding.ActivityAddSelfChooseTabBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.fragment.AddSelfChooseDataFragment;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加自选
 */
public class AddSelfChooseActivity extends BaseActivity {
    private ActivityAddSelfChooseTabBinding binding;
    /**
     * Kept in the same order as titles, so tab i shows fragment i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    private QuotationDataTabViewModel viewModel;
    /**
     * Used only as the loop counter in initView.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // after a turn of the phone the pages are built anew: the ones the manager would restore
        // got no quotes and stayed empty
        super.onCreate(null);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_self_choose_tab);
    }

    @Override
    public void initView() {
        titles = new String[]{
                getString(R.string.strategy_tv_1),
                getString(R.string.strategy_tv_3),
                getString(R.string.strategy_tv_2),
                getString(R.string.strategy_tv_5),
        };
        if (!MainActivity.showWh) {
            index = 1;
            // Drops the first title, so three remain and type 0 gets no page.
            titles = Arrays.copyOfRange(titles, 1, 4);
            // types start at 1 here, so the last type equals titles.length
            for (; index <= titles.length; index++) {
                fragments.add(AddSelfChooseDataFragment.newInstance(index));
            }
        }else {
            index = 0;
            for (; index < titles.length; index++) {
                fragments.add(AddSelfChooseDataFragment.newInstance(index));
            }
        }

        // A limit above the page count, which is at most four, keeps every created page alive when
        // it is scrolled away, so each page still has its adapter when requestData pushes new
        // quotes.
        binding.vp.setOffscreenPageLimit(10);
        VpAdapter vpAdapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        binding.vp.setAdapter(vpAdapter);
        binding.tab.setupWithViewPager(binding.vp);

        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        viewModel = new QuotationDataTabViewModel();
        requestData();
    }

    private void requestData() {
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(value -> {
            if (value.isSuccess()) {
                binding.loadingview.showContent();
                // A page whose initData has not run yet loses this list, because setQuotation
                // ignores calls made before its adapter exists.
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        ((AddSelfChooseDataFragment) fragment).setQuotation(value.getValue());
                    }
                }


            } else {
                binding.loadingview.showError();
                ToastUtil.show(value.getMessage());
            }
        });
    }
}

/*
 * Shows quotation data as three or four pager tabs, depending on MainActivity.showWh, and passes
 * live quotation updates to the tab currently on screen. initView sets the titles and the starting
 * page index. initData then builds the view model and calls requestData, and each successful load
 * builds the page fragments, attaches a fresh VpQuoAdapter and refreshes the pager. The titles
 * array, the fragments list and the counter i are shared between these steps and the adapter, so
 * the page count, the titles and the fragment indices must stay in step. EventBus registration is
 * switched on and off with visibility and with resume/pause.
 */
package com.pelberen.app.quotation.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentQuotationDataTabBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationDataTabFragment extends BaseFragment {
    private FragmentQuotationDataTabBinding binding;
    private QuotationDataTabViewModel viewModel;
    private String titles[];
    private VpQuoAdapter adapter;
    /**
     * Page fragments in pager order; getItem, getCount and onRecv all index into this list by
     * pager position.
     */
    private List<QuotationDataFragment> fragments = new ArrayList<>();
    // Index of the next page fragment to create; persists across requests
    int i;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation_data_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Four titles in tab order. With showWh off, the first is dropped below, leaving three,
        // and i starts at 1, so the pages get fragment indices 1, 2 and 3 of the original four
        // slots.
        titles = new String[]{getString(R.string.strategy_tv_1), getString(R.string.strategy_tv_3), getString(R.string.strategy_tv_2), getString(R.string.strategy_tv_5)};
        i = 0;
        if (!MainActivity.showWh) {
            i = 1;
            titles = Arrays.copyOfRange(titles, 1, 4);
        }
        // Tab labels come from the adapter's getPageTitle once requestData sets an adapter.
        binding.tab.setupWithViewPager(binding.vp);
        binding.loadingview.setOnRefreshListener(() -> {
            requestData();
        });
    }

    @Override
    public void initData() {
        viewModel = new QuotationDataTabViewModel();
        requestData();
    }

    public void requestData() {
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                binding.loadingview.showContent();
                // Both loops run from the saved i up to the last page, so they fill the list only
                // once. With showWh off, titles has 3 entries and i runs 1..3, giving 3 fragments;
                // otherwise i runs 0..3, giving 4. On later refreshes i is already past the end,
                // nothing is added, and the existing fragments keep the quotation from the first
                // load.
                if (!MainActivity.showWh) {
                    for (; i <= titles.length; i++) {
                        QuotationDataFragment quotationDataFragment = QuotationDataFragment.newInstance(i);
                        quotationDataFragment.setQuotation(result.getValue());
                        fragments.add(quotationDataFragment);
                    }
                } else {
                    for (; i < titles.length; i++) {
                        QuotationDataFragment quotationDataFragment = QuotationDataFragment.newInstance(i);
                        quotationDataFragment.setQuotation(result.getValue());
                        fragments.add(quotationDataFragment);
                    }
                }
                // A new adapter is built on every successful load; an offscreen limit of 10 is
                // above the page count, so every tab stays in the pager.
                adapter = new VpQuoAdapter(getChildFragmentManager(), fragments);
                binding.vp.setAdapter(adapter);
                binding.vp.setOffscreenPageLimit(10);
                // Removes the fragments this adapter instance has tagged and calls
                // notifyDataSetChanged, which with POSITION_NONE makes the pager rebuild every
                // page.
                adapter.setNewFragments(fragments);
            } else {
                // A retry goes through the refresh listener set in initView, which calls
                // requestData again.
                binding.loadingview.showError();
                ToastUtil.show(result.getMessage());
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Registration is toggled here and also in onResume/onPause, so it follows both tab
        // visibility and the host lifecycle.
        if (isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusReg();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUnreg();
    }

    // Live quotation updates go to the currently shown page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {
        if (binding.vp != null && fragments!=null && fragments.size()!=0) {
                // getCurrentItem is a pager position, which matches the fragments index because
                // the adapter serves this same list; a null entry is skipped.
                QuotationDataFragment quotationDataFragment = fragments.get(binding.vp.getCurrentItem());
                if(quotationDataFragment!=null){
                    quotationDataFragment.setMarsQuotation(quotationData);
                }
        }
    }

    public void toTab(int i) {
        // The page change runs 500 ms later on the pager's message queue; the parameter i shadows
        // the field and is a pager position, not a fragment index.
        binding.vp.postDelayed(()->{binding.vp.setCurrentItem(i);}, 500);
    }

    /**
     * Pager adapter that keeps page fragments alive: pages leaving the pager are hidden rather
     * than detached, and setNewFragments removes the old ones from the child fragment manager
     * before the list is swapped.
     */
    class VpQuoAdapter extends FragmentPagerAdapter {
        private List<QuotationDataFragment> mFragments;
        private FragmentManager fragmentManager;
        /**
         * Tags of every page this adapter has instantiated, used by setNewFragments to find and
         * remove them; a page instantiated more than once is recorded again.
         */
        private List<String> tags = new ArrayList<>();

        public VpQuoAdapter(FragmentManager fm, List<QuotationDataFragment> fragments) {
            super(fm);
            fragmentManager = fm;
            this.mFragments = fragments;
        }

        public void setNewFragments(List<QuotationDataFragment> fragments) {
            if (tags != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The tags are built the same way the base class names its fragments, so
                // findFragmentByTag returns the fragments this adapter placed.
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commitAllowingStateLoss();
                // Runs the removal right away so that the re-instantiation triggered by
                // notifyDataSetChanged does not find the old fragments under the same tags.
                fragmentManager.executePendingTransactions();
                tags.clear();
            }

            this.mFragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getItemId is not overridden and returns the position, so page 2 in a container with
            // id X gets the tag "android:switcher:X:2".
            String tag = makeFragmentName(container.getId(), getItemId(position));
            tags.add(tag);
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The fragment may have been hidden by destroyItem, so it is shown again each time it
            // is instantiated.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the fragment held at this position in the list, not the object passed in, and
            // does not detach it, so its view survives while off screen.
            Fragment fragment = mFragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page has changed, so all pages are
            // instantiated again after notifyDataSetChanged.
            return POSITION_NONE;
        }
    }


}

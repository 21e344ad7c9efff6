/*
 * Hosts two child fragments, the self-chosen list and the quotation data tabs, in one container
 * and switches between them from a two-item tab bar. before picks up any children the child
 * fragment manager restored. initView then reuses or creates them in tag order and shows the
 * current one, and switchFragment performs every hide, add and show. currentPosition is shared by
 * the tab bar, switchFragment, the EventBus toggling and toTab, and positions 0 and 1 index
 * fragments, tags and titles alike.
 */
package com.pelberen.app.quotation.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentQuotationBinding;
import com.pelberen.util.MobclickAgentUtil;

import java.util.ArrayList;
import java.util.List;

public class QuotationFragment extends BaseFragment{
    private FragmentManager fm;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * switchFragment adds each child under its tag here, so before can find it again after a
     * restore.
     */
    private String[] tags = new String[]{"MySelfChooseFragment", "QuotationDataTabFragment"};
    private int currentPosition = 0;
    private FragmentQuotationBinding binding;
    private MySelfChooseFragment mySelfChooseFragment;
    private QuotationDataTabFragment quotationDataTabFragment;

    public QuotationFragment() {
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        // After a restore the manager already holds the children, so they are looked up by tag
        // rather than created again beside them.
        if (savedInstanceState != null) {
            mySelfChooseFragment = (MySelfChooseFragment) fm.findFragmentByTag(tags[0]);
            quotationDataTabFragment  = (QuotationDataTabFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        // The order of these adds must match tags and the two titles set below.
        mySelfChooseFragment = mySelfChooseFragment==null?new MySelfChooseFragment():mySelfChooseFragment;
        fragments.add(mySelfChooseFragment);
        quotationDataTabFragment = quotationDataTabFragment==null?new QuotationDataTabFragment():quotationDataTabFragment;
        fragments.add(quotationDataTabFragment);
        binding.tb.setTitles(getString(R.string.my_self), getString(R.string.quo));
        binding.tb.setOnItemClickListener(position -> {
            currentPosition = position;
            switchFragment(currentPosition);
            if(currentPosition==0){
                //统计事件：自选按钮的点击次数
                MobclickAgentUtil.onEvent(getContext(), "20001");
            }
        });
        switchFragment(currentPosition);
    }

    @Override
    public void initData() {

    }

    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.hide(fragment);
        }

        // A child is added only the first time it is shown; later switches only show it, so it
        // keeps its state.
        if (fragments.get(position) == null || fragments.get(position).isAdded()) {
        } else {
            ft.add(R.id.fl_container, fragments.get(position), tags[position]);
        }
        ft.show(fragments.get(position));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // When the host becomes visible only the child on screen registers; when it is hidden both
        // children unregister.
        if(mySelfChooseFragment!=null && quotationDataTabFragment!=null){
            if (isVisible) {
                if(currentPosition==0){
                    mySelfChooseFragment.EventBusReg();
                }else if(currentPosition==1){
                    quotationDataTabFragment.EventBusReg();
                }
            }else {
                mySelfChooseFragment.EventBusUnreg();
                quotationDataTabFragment.EventBusUnreg();
            }
        }
    }

    /**
     * Asks both children to request data again, whichever one is on screen.
     */
    public void reloadQuotation(){
        if(mySelfChooseFragment!=null){
            mySelfChooseFragment.requestData();
        }
        if(quotationDataTabFragment!=null){
            quotationDataTabFragment.requestData();
        }
    }

    /**
     * Switches to the data tabs child, then 200 ms later passes position to its toTab, which waits
     * another 500 ms before moving its pager.
     */
    public void toTab(int position) {
        currentPosition = 1;
        switchFragment(1);
        binding.tb.postDelayed(()->{
            if(quotationDataTabFragment!=null){
                quotationDataTabFragment.toTab(position);
            }
        }, 200);
    }
}

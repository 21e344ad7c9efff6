/*
 * Shows a list of quotation entries in a three-column grid and refreshes single cells as live
 * quote data arrives. The caller must hand in the list with setQuotationInfos before initView
 * runs, because initView gives it to the adapter just once. After that, setMarsQuotation copies an
 * incoming record's values into the matching entry of that same list and redraws only that cell.
 * The fragment is on the event bus from initView until onDestroy, and during that time a
 * RedGreenEvent redraws every cell.
 */
package com.pelberen.app.home.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentHomeQuotationTabBinding;
import com.pelberen.app.home.adapter.HomeQuotationAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.event.RedGreenEvent;
import com.pelberen.util.MyHomeItemAnimator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeQuotationTabFg extends BaseFragment {


    private FragmentHomeQuotationTabBinding binding;
    private HomeQuotationAdapter quotationAdapter;

    private List<QuotationInfo> mQuotationInfos;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_quotation_tab, container, false);
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        MyHomeItemAnimator myHomeItemAnimator = new MyHomeItemAnimator();
        // An 800 ms change animation applies to the single-cell redraws that handleQuotationData
        // triggers through notifyItemChanged.
        myHomeItemAnimator.setChangeDuration(800);
        binding.rv.setItemAnimator(myHomeItemAnimator);
        quotationAdapter = new HomeQuotationAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        // handleQuotationData looks up positions with mQuotationInfos.indexOf, so cell positions
        // depend on the adapter showing this list in this order.
        quotationAdapter.setNewData(mQuotationInfos);
        EventBusReg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUnreg();
    }

    public void setQuotationInfos(List<QuotationInfo> quotationInfos) {
        mQuotationInfos = quotationInfos;
    }

    public void setMarsQuotation(Quotation.QuotationData quotation) {
        handleQuotationData(quotation);
    }

    private void handleQuotationData(Quotation.QuotationData recvQuoData) {
        // Quotes that arrive before a list is set, or before initView has created the adapter, are
        // dropped silently rather than queued.
        if (recvQuoData == null) return;
        if (mQuotationInfos == null) return;
        if (quotationAdapter == null) return;
        for (QuotationInfo quotationInfo : mQuotationInfos) {
            // Entries are matched by code, and the break means only the first match is updated, so
            // with duplicate codes the later entries keep their old values.
            if (quotationInfo.code.equals(recvQuoData.code)) {
                // Every incoming value is stored as its String.valueOf text, because the entry's
                // fields hold strings.
                quotationInfo.buy = String.valueOf(recvQuoData.buy);
                quotationInfo.sell = String.valueOf(recvQuoData.sell);
                quotationInfo.code = recvQuoData.code;
                quotationInfo.last = String.valueOf(recvQuoData.last);
                quotationInfo.high = String.valueOf(recvQuoData.high);
                quotationInfo.low = String.valueOf(recvQuoData.low);
                quotationInfo.open = String.valueOf(recvQuoData.open);
                quotationInfo.lastclose = String.valueOf(recvQuoData.lastclose);
                quotationInfo.quoteTime = String.valueOf(recvQuoData.quoteTime);
                // indexOf returns the first element equal to this entry, which gives the adapter
                // position of the one cell to rebind.
                quotationAdapter.notifyItemChanged(mQuotationInfos.indexOf(quotationInfo));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(RedGreenEvent event) {
        // The data is left unchanged and every cell is rebound on the main thread; the null check
        // covers an event that arrives while no adapter exists.
        if (quotationAdapter != null)
            quotationAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows one type of quote on a page of the add-to-own-list screen. The activity creates the page
 * through newInstance with a type and pushes the full quote list through setQuotation, which keeps
 * only that type's rows by way of QuotationManager.filterHq. The fragment also listens on the
 * default EventBus for single quote updates and patches the matching row in place.
 */
package com.pelberen.app.quotation.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentAddSelfChooseDataBinding;
import com.pelberen.app.quotation.adapter.QuotationAddSelfChooseAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSelfChooseDataFragment extends BaseFragment {

    private FragmentAddSelfChooseDataBinding binding;
    private int type;
    private QuotationAddSelfChooseAdapter quotationAdapter;

    public static AddSelfChooseDataFragment newInstance(int type) {
        AddSelfChooseDataFragment frg = new AddSelfChooseDataFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        frg.setArguments(args);
        return frg;
    }


    /**
     * Nothing is stored: a call made before initData has created the adapter is lost, and each
     * later call replaces all rows.
     */
    public void setQuotation(List<QuotationInfo> value) {
        if (quotationAdapter != null) {
            quotationAdapter.replaceData(QuotationManager.filterHq(type, value));
        }

    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_self_choose_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator itemAnimator = new MyItemAnimator();

        // Row change animations run for 800 ms.
        itemAnimator.setChangeDuration(800);

        binding.rv.setItemAnimator(itemAnimator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        quotationAdapter = new QuotationAddSelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation.QuotationData quotationData) {
        // Updates are skipped while the list scrolls, so row changes do not disturb a running
        // scroll; a skipped update is not replayed.
        if (binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (quotationAdapter == null || quotationData == null) {
            return;
        }

        // changeQuotationByMars gets the adapter's live list and the update, and the position it
        // returns picks the single row to redraw.
        int pos = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotationData);

        quotationAdapter.notifyItemChanged(pos);
    }

}

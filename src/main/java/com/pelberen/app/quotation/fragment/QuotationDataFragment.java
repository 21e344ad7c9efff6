/*
 * Shows the quotes of one type on a tab. The full list is set with setQuotation before the view is
 * built. initView then creates the adapter with the rows that QuotationManager.filterHq keeps for
 * this type and logs an analytics event for types 0 to 3. Later single quote updates arrive
 * through setMarsQuotation, which patches one row in place.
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
import com.pelberen.app.databinding.FragmentQuotationDataBinding;
import com.pelberen.app.quotation.adapter.QuotationAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;

import java.util.List;

public class QuotationDataFragment extends BaseFragment {

    private FragmentQuotationDataBinding binding;
    private QuotationAdapter quotationAdapter;
    private List<QuotationInfo> mQuotationInfos;
    private int type;

    public static QuotationDataFragment newInstance(int type) {
        QuotationDataFragment frg = new QuotationDataFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);

        frg.setArguments(args);
        return frg;
    }

    /**
     * Only stores the list; initView reads it once, so a call made after the view is built changes
     * nothing on screen.
     */
    public void setQuotation(List<QuotationInfo> quotationInfos) {
        this.mQuotationInfos = quotationInfos;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Defaults to type 0 when no argument is set.
        type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MyItemAnimator itemAnimator = new MyItemAnimator();

        // 设置延迟时间
        itemAnimator.setChangeDuration(800);

        binding.rv.setItemAnimator(itemAnimator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());

        quotationAdapter = new QuotationAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        // The adapter is built here, since initData is empty, so setMarsQuotation can find it once
        // the view exists.
        quotationAdapter.setNewData(QuotationManager.filterHq(type, mQuotationInfos));


        // Each of types 0 to 3 sends its own event id through MobclickAgentUtil every time the
        // view is built; other types send none.
        if (type == 0) {
            MobclickAgentUtil.onEvent(getContext(), "20003");
        } else if (type == 1) {
            MobclickAgentUtil.onEvent(getContext(), "20004");
        } else if (type == 2) {
            MobclickAgentUtil.onEvent(getContext(), "20005");
        } else if (type == 3) {
            MobclickAgentUtil.onEvent(getContext(), "20006");
        }
    }

    @Override
    public void initData() {
    }

    public void setMarsQuotation(Quotation.QuotationData quotationData) {
        // Updates are dropped while the list scrolls or before it exists, and they are not
        // replayed.
        if (binding.rv == null || binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (quotationAdapter == null || quotationData == null) {
            return;
        }

        // The position returned for this update picks the single row to redraw;
        // changeQuotationByMars receives the adapter's live list.
        int pos = QuotationManager.changeQuotationByMars(quotationAdapter.getData(), quotationData);

        quotationAdapter.notifyItemChanged(pos);
    }
}

/*
 * Lists the user's open positions in a RecyclerView and opens an order's detail screen on tap. The
 * fragment loads nothing itself: setHeldList refills the shared list and refreshes the adapter,
 * and setMarsQuotation forwards quote pushes so QuotationManager can update the held rows.
 */
package com.pelberen.app.trade.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentHeldBinding;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.adapter.HeldAdapter;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.manager.QuotationManager;
import com.galvanor.cloud.app.mars.shortlink.model.nano.QueryOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓
 */

public class HeldFragment extends BaseFragment {

    private FragmentHeldBinding binding;
    private View emptyVIew;
    /**
     * Handed to the adapter at creation. setHeldList refills this same instance instead of
     * replacing it.
     */
    private List<QueryOrder.OrderData> mHeldList = new ArrayList<>();
    private HeldAdapter heldAdapter;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_held, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // The empty view is shown by the adapter when the list has no rows.
        emptyVIew = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ((TextView) emptyVIew.findViewById(R.id.tv_noDate)).setText(getString(R.string.no_hold));
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        heldAdapter = new HeldAdapter(mHeldList);
        heldAdapter.bindToRecyclerView(binding.rv);
        heldAdapter.setEmptyView(emptyVIew);

        // The tapped order is wrapped in an OrderDataBean and passed to OrderDetailActivity.
        heldAdapter.setOnItemClickListener((adapter, view, position) -> {

            OrderDataBean orderData = new OrderDataBean(mHeldList.get(position));
            OrderDetailActivity.startActivity(getActivity(), orderData);

        });

    }

    @Override
    public void initData() {

    }

    /**
     * 设置持仓单数据
     *
     * @param heldList
     */
    public void setHeldList(List<QueryOrder.OrderData> heldList) {
        // A null list is ignored. An empty list clears the rows.
        if (heldList == null) return;

        // A list that arrives before initView builds the adapter is dropped, and the loading view
        // stays up.
        if (heldAdapter != null) {
            mHeldList.clear();
            mHeldList.addAll(heldList);
            heldAdapter.notifyDataSetChanged();
            binding.llLoading.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 收到行情推送，更新持仓
     *
     * @param quotationData
     */
    public void setMarsQuotation(Quotation.QuotationData quotationData) {

        // Passes this list and adapter so QuotationManager can update matching rows from the push.
        QuotationManager.changeOrderByMarsForHeld(quotationData, mHeldList, this.heldAdapter);
    }
}
